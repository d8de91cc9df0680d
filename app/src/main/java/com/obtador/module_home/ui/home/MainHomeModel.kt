/*
 * Success state pairing each tab title with the fragment at the same list index.
 */
package com.obtador.module_home.ui.home

import androidx.fragment.app.Fragment

class MainHomeModel(val titles : List<String>, val fragments :List<Fragment>) : MainHomeState
