// Stand-in for Cicerone's android.FragmentNavigator (library not served here): applies commands to
// android.app.Fragment screens in one container, one back-stack entry (named by screen key) a screen.
package ru.terrakok.cicerone.android;

import android.app.Fragment;
import android.app.FragmentManager;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

public abstract class FragmentNavigator implements Navigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            show(forward.getScreenKey(), forward.getTransitionData(), true);
        } else if (command instanceof Back) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                exit();
            }
        } else if (command instanceof Replace) {
            Replace replace = (Replace) command;
            boolean stacked = fragmentManager.getBackStackEntryCount() > 0;
            if (stacked) {
                fragmentManager.popBackStackImmediate();
            }
            show(replace.getScreenKey(), null, stacked);
        } else if (command instanceof BackTo) {
            String key = ((BackTo) command).getScreenKey();
            boolean known = false;
            for (int i = 0; key != null && i < fragmentManager.getBackStackEntryCount(); i++) {
                known |= key.equals(fragmentManager.getBackStackEntryAt(i).getName());
            }
            if (known) {
                fragmentManager.popBackStackImmediate(key, 0);
            } else {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else if (command instanceof SystemMessage) {
            showSystemMessage(((SystemMessage) command).getMessage());
        }
    }

    private void show(String screenKey, Object data, boolean addToBackStack) {
        // This stub does not check for a null fragment. The library treats an unknown screen key
        // as an error and throws.
        Fragment fragment = createFragment(screenKey, data);
        if (addToBackStack) {
            fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(screenKey).commit();
        } else {
            fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        }
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    protected abstract void exit();
}
