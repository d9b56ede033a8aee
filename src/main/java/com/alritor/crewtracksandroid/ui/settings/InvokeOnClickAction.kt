package com.alritor.crewtracksandroid.ui.settings

import app.ui.compose3.CallbackLambda

/** Runs a settings row's click action and gives back what it returns. */
fun invokeOnClickAction(action: CallbackLambda): Any? = action.invoke()
