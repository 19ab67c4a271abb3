package com.taltevo.android.user.account.view

/** The rows of a group in the account page's list. */
class AccountGroupListItemView {

    /** One row's data: a service entry from the server. */
    class Item(val data: ServiceEntry)

    /**
     * A service entry; its functionConfigs JSON (e.g. {"servicePhone": "…"}) stays private to the DTO and is read
     * by the row that needs it.
     */
    class ServiceEntry(val iconUrl: String?, val name: String?, private val functionConfigs: String?)
}
