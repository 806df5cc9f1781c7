/*
 * Wraps a List so a wheel can read items by index; getItem returns an empty string for an index
 * outside 0..size-1. The list is held by reference, so later changes to it show in the wheel.
 */
package wheel.adapter;

import java.util.List;

/**
 * List wheel adapter
 */
public class ListWheelAdapter<T> implements WheelAdapter {
	
	// items
	private List<T> items;
	
	/**
	 * Constructor
	 * @param items the items
	 */
	public ListWheelAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return "";
	}


	@Override
	public int indexOf(Object o) {
		return items.indexOf(o);
	}
}
