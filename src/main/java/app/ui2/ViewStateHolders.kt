package app.ui2

import com.alritor.crewtracksandroid.R

/** Finds the owner stored in the view tree, or null if there is none. */
fun android.view.View.findStateHolder(): K2.k_2? = Ja.y_2.l(Ja.y_2.q(Ja.t_2.e(this, K2.l_2.c), K2.m_2.c)) as K2.k_2?

/** Stores the owner as a tag on this view. */
fun android.view.View.setStateHolder(stateHolder: K2.k_2?) = setTag(R.id.viewStateHolders, stateHolder)
