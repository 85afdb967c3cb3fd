/*
 * Models a home menu result as a result code, a description and a list of top-level menus, each of
 * which may carry child menus with nearly the same fields. The classes hold data only and have no
 * behavior.
 */
package com.zalsaro.common.bean

import androidx.annotation.Keep

@Keep
data class HomeMenuData(
    val description: String,
    val menus: List<Menu>,
    val resultCode: Int,
) {

    /**
     * Only menuName and type are required and mutable. Every other field defaults to 0, an empty
     * string or an empty list.
     */
    @Keep
    data class Menu(

        var menuName: String,

        var type: String,

        val categoryId: Int = 0,

        val childMenus: List<ChildMenu> = arrayListOf(),

        val copyright_area: String = "",

        val focusIcon: String = "",

        val home: String = "",

        val icon: String = "",

        val isDefault: Int = 0,

        val isShowIcon: String = "",

        val menuId: Int = 0,

        val move: String = "",

        val poster: String = "",

        val selectedIcon: String = "",

        val sort: Int = 0,

        val style: String = "",
    ) {
        /**
         * A child menu has no defaults, so every field must be supplied. It has no childMenus
         * list, so menus nest at most two levels deep.
         */
        @Keep
        data class ChildMenu(

            val categoryId: Int,

            val copyright_area: String,

            val focusIcon: String,

            val home: String,

            val icon: String,

            val isDefault: Int,

            val isShowIcon: String,

            val menuId: Int,

            val menuName: String,

            val move: String,

            val poster: String,

            val selectedIcon: String,

            val sort: Int,

            val style: String,
            val type: String,
        )
    }
}
