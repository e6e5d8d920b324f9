package com.zentevo.miku.navigation

import ru.terrakok.cicerone.Router

/**
 * Implemented by classes that hand out their navigator holder.
 */
interface NavigatorHolderOwner {

    val navigatorHolder: Router
}
