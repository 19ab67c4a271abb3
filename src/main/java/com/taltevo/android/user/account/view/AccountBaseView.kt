package com.taltevo.android.user.account.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * A row of the account page: newView() builds its view in root, update() shows its data.
 * isIndexTab and indexTabPosition tell whether the page is a tab of the main screen, and which one.
 */
abstract class AccountBaseView<T : Any>(
    val activity: Activity,
    val root: ViewGroup,
    val isIndexTab: Boolean,
    val indexTabPosition: Int
) {
    lateinit var view: View
    lateinit var data: T

    abstract fun newView()

    abstract fun update()
}
