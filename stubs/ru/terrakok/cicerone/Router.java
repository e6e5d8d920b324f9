// Stand-in for Cicerone's Router (library not served here): turns navigation calls into commands
// for the current Navigator and hands screen results to the listeners set per result code.
package ru.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.result.ResultListener;

public class Router {
    final CommandBuffer commandBuffer = new CommandBuffer();
    private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        commandBuffer.executeCommand(new Forward(screenKey, data));
    }

    public void newRootScreen(String screenKey) {
        commandBuffer.executeCommand(new BackTo(null));
        commandBuffer.executeCommand(new Replace(screenKey));
    }

    public void replaceScreen(String screenKey) {
        commandBuffer.executeCommand(new Replace(screenKey));
    }

    public void exit() {
        commandBuffer.executeCommand(new Back());
    }

    public void exitWithResult(Integer resultCode, Object result) {
        exit();
        ResultListener listener = resultListeners.get(resultCode);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void setResultListener(Integer resultCode, ResultListener listener) {
        resultListeners.put(resultCode, listener);
    }

    public void removeResultListener(Integer resultCode) {
        resultListeners.remove(resultCode);
    }
}
