/*
 * Pairs a Page with a caption, an icon and a budgeText string.
 */
package app.ui3

import app.models.Page

data class Item( val page : Page,
                 val caption: String,
                 val icon: q0.e_2
    ,val budgeText:String )
