// Stand-in for Cicerone's Back command (library not served here): leave the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
