/*
 * Moves focus to a list row when the adapter's focusedChannel flow emits that row's channel.
 * collect suspends for as long as the flow keeps emitting, passing each value to FocusCollector.
 */
package adapters

import quarelia.gvision.lite.v3.model.ChannelItem
import kotlinx.coroutines.flow.FlowCollector

class ChannelBindingCollector(
    private val adapter: ItemListAdapter,
    private val holder: ItemListAdapter.ItemListViewHolder
) {
    suspend fun collect() {
        adapter.focusedChannel.collect(FocusCollector(holder))
    }

    class FocusCollector(private val holder: ItemListAdapter.ItemListViewHolder): FlowCollector<ChannelItem?> {
        override suspend fun emit(value: ChannelItem?) {
            // A null emission is ignored; a match uses ChannelItem equality against the bound
            // channel, and requestFocusFromTouch also takes focus when the device is in touch
            // mode.
            value?.also {
                if(it == holder.binding.channel){
                    holder.binding.container.apply {
                        requestFocus()
                        requestFocusFromTouch()
                    }
                }
            }
        }
    }
}
