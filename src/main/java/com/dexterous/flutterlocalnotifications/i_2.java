package com.dexterous.flutterlocalnotifications;

public interface i_2 {
    void a(boolean granted);

    void o();
}
