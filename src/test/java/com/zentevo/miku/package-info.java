/** One Robolectric sandbox for every test class (native graphics, which the photo paths need), so the
 *  one stand-in backend per JVM (testutil.Backend, port 1337) serves them all. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.zentevo.miku;

import org.robolectric.annotation.GraphicsMode;
