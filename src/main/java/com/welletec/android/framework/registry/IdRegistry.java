/*
 * Stores items in a SparseArray under ids from a rising counter that wraps to 1 on overflow and
 * skips keys still in use; unknown ids return null.
 */
package com.welletec.android.framework.registry;

import android.util.SparseArray;

public class IdRegistry<E> {
	protected SparseArray<E> items = new SparseArray<E>(64);
	protected int lastId = 0;
	
	public IdRegistry() {
		
	}
	
	public int add(final E item) {
		do {
			lastId++;
			if (lastId < 0)
				lastId = 1;
		} while (items.indexOfKey(lastId) >= 0);
		items.put(lastId, item);
		return lastId;
	}

	public void remove(final int id) {
		items.delete(id);
	}
	
	public E get(final int id) {
		return items.get(id);
	}
}
