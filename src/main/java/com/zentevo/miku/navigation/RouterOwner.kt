/*
 * Exposes a Cicerone Router through one read-only property.
 */
package com.zentevo.miku.navigation

import ru.terrakok.cicerone.Router

/**
 * Implemented by classes that hand out their router.
 */
interface RouterOwner {

    val router: Router
}
