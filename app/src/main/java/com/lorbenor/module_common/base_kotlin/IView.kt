/*
 * Contract the base classes call in order: layout id, data observers, view setup.
 */
package com.lorbenor.module_common.base_kotlin

import android.os.Bundle

interface IView {

    fun layoutId(): Int

    fun observeData(savedInstanceState: Bundle?)

    fun handleView(savedInstanceState: Bundle?)

}
