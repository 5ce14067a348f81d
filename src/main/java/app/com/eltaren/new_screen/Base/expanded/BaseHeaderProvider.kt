/*
 * Base provider for header rows of an expandable list. Subclasses supply a layout and bind their
 * model in bindData. A tap toggles the header's RootNode through the adapter, and setArrowSpin
 * turns an indicator view to match that state.
 */
package app.com.eltaren.new_screen.Base.expanded

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eltaren.dealersApp.MyRecycleView.section.RootNode

abstract class BaseHeaderProvider<M>(val layout:Int):
    BaseNodeProvider() {
    /**
     * The view type is the enum ordinal, which is 0, not the value 1 passed to Header.
     */
    override val itemViewType: Int
        get() = ExpandViewType.Header.ordinal

    override val layoutId: Int = layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) =
        bindData(helper, item as M )

    abstract fun bindData(helper: BaseViewHolder, item: M)

    // Toggles the clicked header: collapses it when open, otherwise expands it and collapses the others
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
       try {
           // A node that is not a RootNode throws here, and the catch below only prints it, so the
           // tap changes nothing.
           if ((data as RootNode).isExpanded) {
               getAdapter()?.collapse(position)
           } else {
               getAdapter()?.expandAndCollapseOther(position)
           }
           // Rebinds every row after the adapter changes which children are shown.
           getAdapter()?.notifyDataSetChanged()
       }
       catch (e: Exception){e.printStackTrace()}
    }

    /**
     * Turns the view with viewToSpinId to 180 degrees when the RootNode is expanded and to 0 when
     * it is not. The turn happens at once, or as a 200 ms decelerating animation when isAnimate is
     * set.
     */
    fun setArrowSpin(helper: BaseViewHolder,
                            data: BaseNode, isAnimate: Boolean, viewToSpinId:Int) {
        val view: View = helper.getView(viewToSpinId)
        if ((data as RootNode).isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(view)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(180f)
                    .start()
            } else {
                view.rotation = 180f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(view)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                view.rotation = 0f
            }
        }
    }
}
