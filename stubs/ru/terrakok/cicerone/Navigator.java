// Stand-in for Cicerone's Navigator (library not served here): applies one navigation command.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommand(Command command);
}
