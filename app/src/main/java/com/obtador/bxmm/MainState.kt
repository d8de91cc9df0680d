package com.obtador.bxmm

/**
 * Sealed, so a when over MainState can be exhaustive across its subclasses.
 */
sealed class MainState
