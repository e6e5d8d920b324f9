// Stand-in for Cicerone's ResultListener (library not served here): gets the data a screen exits with.
package ru.terrakok.cicerone.result;

public interface ResultListener {
    void onResult(Object resultData);
}
