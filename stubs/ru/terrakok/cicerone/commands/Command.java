// Stand-in for Cicerone's Command (library not served here): a navigation step for a Navigator.
package ru.terrakok.cicerone.commands;

public interface Command {
}
