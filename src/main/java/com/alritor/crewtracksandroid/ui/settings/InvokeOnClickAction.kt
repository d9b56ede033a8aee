package com.alritor.crewtracksandroid.ui.settings

import app.ui.compose3.CallbackLambda

/** Runs a settings row's click action and gives back what it returns. */
fun invokeOnClickAction(action: CallbackLambda): Any? = action.invoke()

/** Runs a settings switch row's click action once the switch has been set to [flag] (the action carries the row's own state). */
fun invokeOnClickWithFlag(action: CallbackLambda, flag: Boolean): Any? = action.invoke()
