/*
 * Maps grid positions onto headers and the wrapped adapter: the first headers × numColumns cells
 * are header rows, every later position is shifted down by that amount into the wrapped adapter.
 * For example 2 headers, 3 columns and 5 items give 11 cells; position 4 is the second header's
 * first placeholder and position 6 is item 0. Observers are registered both here and on the
 * wrapped adapter, so header and item changes each reach the grid.
 */
package com.melrelor.doctor.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Wraps HeaderGridView's adapter so that the headers come first. Each header takes a whole row:
 * its container in the first column, followed by invisible placeholders as tall as the header in
 * the other columns.
 */
class HeaderAdapter implements ListAdapter {

	/**
	 * Carries header-only changes; changes of the wrapped adapter reach observers through their
	 * own registration on it.
	 */
	private final DataSetObservable dataSetObservable = new DataSetObservable();
	private final ListAdapter adapter;
	private int numColumns = 1;
	/**
	 * The grid's own header list, so headers added later show after notifyHeadersChanged.
	 */
	private final ArrayList<HeaderInfo> headers;
	private boolean allHeadersSelectable;

	public HeaderAdapter(ArrayList<HeaderInfo> headers, ListAdapter adapter) {
		this.adapter = adapter;
		if (headers == null) {
			// Headers are required but the wrapped adapter may be null, which every method below
			// allows for.
			throw new IllegalArgumentException("headers cannot be null");
		}
		this.headers = headers;
		// Cached so areAllItemsEnabled need not scan the headers; removeHeader and
		// notifyHeadersChanged recompute it.
		allHeadersSelectable = areAllSelectable(headers);
	}

	private int getHeadersCount() {
		return headers.size();
	}

	private static boolean areAllSelectable(ArrayList<HeaderInfo> infos) {
		for (HeaderInfo info : infos) {
			if (!info.selectable) {
				return false;
			}
		}
		return true;
	}

	public void setNumColumns(int numColumns) {
		if (numColumns < 1) {
			// Zero columns would divide by zero in the position arithmetic below.
			throw new IllegalArgumentException("Number of columns must be 1 or more");
		}
		if (this.numColumns != numColumns) {
			this.numColumns = numColumns;
			// Only a real change notifies, because the header cell count depends on the column
			// count.
			notifyHeadersChanged();
		}
	}

	/**
	 * Removes the header holding the view; true if there was one.
	 */
	public boolean removeHeader(View v) {
		for (int i = 0; i < headers.size(); i++) {
			if (headers.get(i).view == v) {
				// Matched by identity, and only the first match is removed.
				headers.remove(i);
				allHeadersSelectable = areAllSelectable(headers);
				dataSetObservable.notifyChanged();
				return true;
			}
		}
		return false;
	}

	/**
	 * Redraws after the header list changed.
	 */
	public void notifyHeadersChanged() {
		allHeadersSelectable = areAllSelectable(headers);
		dataSetObservable.notifyChanged();
	}

	@Override
	public boolean isEmpty() {
		// Empty only when there are no headers and no items at all.
		return (adapter == null || adapter.isEmpty()) && getHeadersCount() == 0;
	}

	@Override
	public int getCount() {
		// Each header fills a full row, e.g. 2 headers × 3 columns = 6 cells, plus the items.
		int count = getHeadersCount() * numColumns;
		return adapter != null ? count + adapter.getCount() : count;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter == null || (allHeadersSelectable && adapter.areAllItemsEnabled());
	}

	@Override
	public boolean isEnabled(int position) {
		int headerCells = getHeadersCount() * numColumns;
		if (position < headerCells) {
			// Only a row's first cell, the header itself, can be enabled, and only if that header
			// is selectable; placeholders never are.
			return (position % numColumns == 0) && headers.get(position / numColumns).selectable;
		}
		int adjPosition = position - headerCells;
		if (adapter != null && adjPosition < adapter.getCount()) {
			return adapter.isEnabled(adjPosition);
		}
		throw new ArrayIndexOutOfBoundsException(position);
	}

	@Override
	public Object getItem(int position) {
		int headerCells = getHeadersCount() * numColumns;
		if (position < headerCells) {
			if (position % numColumns == 0) {
				// position / numColumns picks the header row, e.g. position 3 with 3 columns is
				// header 1; placeholders have no data.
				return headers.get(position / numColumns).data;
			}
			return null;
		}
		int adjPosition = position - headerCells;
		if (adapter != null && adjPosition < adapter.getCount()) {
			return adapter.getItem(adjPosition);
		}
		// Positions past the last item throw rather than return null.
		throw new ArrayIndexOutOfBoundsException(position);
	}

	@Override
	public long getItemId(int position) {
		int headerCells = getHeadersCount() * numColumns;
		if (adapter != null && position >= headerCells) {
			int adjPosition = position - headerCells;
			if (adjPosition < adapter.getCount()) {
				return adapter.getItemId(adjPosition);
			}
		}
		// Headers, placeholders and out-of-range positions all get -1.
		return -1;
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int headerCells = getHeadersCount() * numColumns;
		if (position < headerCells) {
			View headerContainer = headers.get(position / numColumns).container;
			if (position % numColumns == 0) {
				return headerContainer;
			}
			if (convertView == null) {
				// A plain View is enough; a recycled convertView here is always an earlier
				// placeholder, since placeholders have their own view type.
				convertView = new View(parent.getContext());
			}
			// The grid sizes a row by its last cell, so the placeholder takes the header's height.
			convertView.setVisibility(View.INVISIBLE);
			convertView.setMinimumHeight(headerContainer.getHeight());
			return convertView;
		}
		int adjPosition = position - headerCells;
		if (adapter != null && adjPosition < adapter.getCount()) {
			return adapter.getView(adjPosition, convertView, parent);
		}
		throw new ArrayIndexOutOfBoundsException(position);
	}

	@Override
	public int getItemViewType(int position) {
		int headerCells = getHeadersCount() * numColumns;
		if (position < headerCells && (position % numColumns != 0)) {
			// Placeholders take the last view type.
			return adapter != null ? adapter.getViewTypeCount() : 1;
		}
		if (adapter != null && position >= headerCells) {
			int adjPosition = position - headerCells;
			if (adjPosition < adapter.getCount()) {
				return adapter.getItemViewType(adjPosition);
			}
		}
		// Header containers take the header-or-footer type, so the list keeps them out of view
		// recycling and they are never passed as convertView.
		return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
	}

	@Override
	public int getViewTypeCount() {
		return adapter != null ? adapter.getViewTypeCount() + 1 : 2;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Registered on both, so the grid hears header changes from this observable and item
		// changes from the wrapped adapter.
		dataSetObservable.registerObserver(observer);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		dataSetObservable.unregisterObserver(observer);
		// Mirrors registration so the observer is dropped from both sources.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
