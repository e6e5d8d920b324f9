// Stand-in for Cicerone's NavigatorHolder (library not served here): where a screen attaches the
// Navigator that applies its Router's commands.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
