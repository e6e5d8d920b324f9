package com.zentevo.miku.screens.login;

import com.b.a.h_2;
import com.b.a.l;

/**
 * Returns a new LoginViewCommands on every call to a().
 */
public class LoginViewStateFactory extends l {
    @Override
    public com.b.a.b.a_2<? extends h_2> a() {
        return new LoginViewCommands();
    }
}
