/*
 * Carries one activity configuration to observers as a MainState value.
 */
package com.obtador.bxmm

import com.obtador.bxmm.data.BigBean

class ActivityResult(var activityBean: BigBean) : MainState()
