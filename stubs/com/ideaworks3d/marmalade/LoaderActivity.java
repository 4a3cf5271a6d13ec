/*
 * Stand-in for the engine's activity (the engine, which loads and runs the game's native code, is
 * a host and is not part of this project). It only keeps the running activity where the Java side
 * looks for it, so that the project's code runs under an Android host.
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity
{
    public static LoaderActivity m_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        m_Activity = this;
    }
}
