/*
 * Base provider for non-header rows. Subclasses give the layout, a view type and a binding, and
 * convert casts each node to M before calling bindData.
 */
package app.com.eltaren.new_screen.Base.expanded

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemProvider<M>(val layout: Int): BaseNodeProvider(){
    override val itemViewType: Int
        get() = itemViewType()
    override val layoutId: Int = layout
    override fun convert(helper: BaseViewHolder, item: BaseNode) =
        bindData(helper, item as M)

    abstract fun itemViewType():Int
    abstract fun bindData(helper: BaseViewHolder, item: M)
}
