/*
 * Expandable list that pins a copy of the current group's header over its top edge, pushes it up
 * and fades it as the next group arrives, and collapses that group when the header is tapped. The
 * adapter must implement HeaderAdapter: getHeaderState picks hide, pin or push for the first
 * visible position, and configureHeader fills the header view. The header is not a child view; the
 * list measures it in onMeasure, places it in onLayout and updateHeader, and draws it in
 * dispatchDraw. Scrolling and layout both call updateHeader.
 */
package xa.telecom.revitalizationt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class CustomExpandListview extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

	private int headerHeight;

	private int headerWidth;

	private HeaderAdapter adapter;

	private View headerView;

	private float downX;

	private float downY;

	private boolean headerVisible;

	/**
	 * Starts at -1, which no header state equals, so the first onLayout always places the header
	 * at the top.
	 */
	private int lastState = -1;

	public CustomExpandListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerListeners();
	}

	/**
	 * 折起最上面的groupview
	 */
	private void collapseTopGroup() {
		// Maps the first visible flat position to its group, collapses that group and selects it,
		// which scrolls the list so the group's row is at the top.
		int firstPosition = getFirstVisiblePosition();
		long truePosition = getExpandableListPosition(firstPosition);
		int groupPosition = getPackedPositionGroup(truePosition);
		collapseGroup(groupPosition);
		setSelectedGroup(groupPosition);
	}

	private void registerListeners() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	/**
	 * 更新HeaderView
	 */
	public void updateHeader(int groupPosition, int childPosition) {
		// Also returns while no header view or adapter is set; the cast relies on setAdapter
		// having stored an ExpandableListAdapter.
		if (headerView == null || adapter == null || ((ExpandableListAdapter) adapter).getGroupCount() == 0) {
			return;
		}

		// 0: 隐藏  1: 固定在顶端  2: 被下一个Group向上推
		int state = adapter.getHeaderState(groupPosition, childPosition);
		int alpha;
		switch (state) {
		case 0:
			headerVisible = false;
			break;
		case 1:
			adapter.configureHeader(headerView, groupPosition, childPosition, 255);
			// 推动整个HeaderView到顶端位置
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case 2:
			View firstView = getChildAt(0);
			int bottom = firstView.getBottom();
			int headerViewHeight = headerView.getHeight();
			int headerTopPosition;
			// 显示不完整的时候，反向整个HeaderView滑动
			if (bottom < headerViewHeight) {
				// Example: header 100 px tall and first visible row ending at 40 give a top of -60
				// and alpha 255 * 40 / 100 = 102, so the header slides up and fades as the next
				// group pushes it.
				headerTopPosition = bottom - headerViewHeight;
				alpha = 255 * (headerViewHeight + headerTopPosition) / headerViewHeight;
			}
			else {
				headerTopPosition = 0;
				alpha = 255;
			}

			adapter.configureHeader(headerView, groupPosition, childPosition, alpha);
			if (headerView.getTop() != headerTopPosition) {
				headerView.layout(0, headerTopPosition, headerWidth, headerTopPosition + headerHeight);
			}
			headerVisible = true;
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			// Drawn after the children so the header covers the list rows beneath it.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Toggles the group itself and returns true, which stops ExpandableListView's own click
		// handling for groups.
		if (this.isGroupExpanded(groupPosition)) {
			parent.collapseGroup(groupPosition);
		}
		else {
			parent.expandGroup(groupPosition);
		}
		return true;
	}

	/**
	 * 分发自己的onLayout
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		long flatPosition = getExpandableListPosition(getFirstVisiblePosition());
		int groupPosition = getPackedPositionGroup(flatPosition);
		int childPosition = getPackedPositionChild(flatPosition);
		if (adapter != null) {
			int state = adapter.getHeaderState(groupPosition, childPosition);
			// Moves the header back to the top only when the state differs from the one seen at
			// the previous layout.
			if (headerView != null && state != lastState) {
				lastState = state;
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
		}

		updateHeader(groupPosition, childPosition);
	}

	/**
	 * 分发自己的onMeasure
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge height lets the list take the full height of all its rows; the value
		// is shifted right by two because the top two bits of a MeasureSpec hold the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		if (headerView != null) {
			// The header is measured with the original specs, so its size does not follow the
			// enlarged list height.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Recomputes the header from the group and child of the new first visible item on each
		// scroll callback.
		long flatPos = getExpandableListPosition(firstVisibleItem);
		int groupPos = getPackedPositionGroup(flatPos);
		int childPos = getPackedPositionChild(flatPos);
		updateHeader(groupPos, childPos);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (headerVisible) {
			int action = ev.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				// A press inside the header's area is consumed so the list does not start its own
				// gesture under the header.
				if (downX <= headerWidth && downY <= headerHeight) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				float x = ev.getX();
				float y = ev.getY();
				float offsetX = Math.abs(x - downX);
				float offsetY = Math.abs(y - downY);
				// A release inside the header's area, after a move no larger than the header,
				// counts as a tap and collapses the top group.
				if (x <= headerWidth && y <= headerHeight
					&& offsetX <= headerWidth
					&& offsetY <= headerHeight) {
					if (headerView != null) {
						collapseTopGroup();
					}
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// Any adapter passed in must also implement HeaderAdapter, or this cast throws
		// ClassCastException.
		this.adapter = (HeaderAdapter) adapter;
	}

	/**
	 * 指定HeaderView
	 * 
	 * @param headerView
	 */
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		// measureChild reads these layout params, giving the header full width and wrapped height;
		// the fading edge is removed so no fade is drawn under the pinned header.
		headerView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		if (this.headerView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	/**
	 * getHeaderState should return 0, 1 or 2; because updateHeader's switch has no default, any
	 * other value leaves headerVisible as it was.
	 */
	public interface HeaderAdapter {
		/**
		 * 得到当前Group对应的HeaderView状态
		 * 
		 * @param groupPosition
		 *        当前Group位置号
		 * @param childPosition
		 *        当前Child位置号
		 */
		public int getHeaderState(int groupPosition, int childPosition);

		/**
		 * 根据HeaderView对当前Group的状态，执行相应的UI操作
		 * 
		 * @param header
		 *        HeaderView
		 * @param groupPosition
		 *        当前Group位置号
		 * @param childPosition
		 *        当前Child相对于当前Group的Child位置号
		 * @param alpha
		 *        当前透明度
		 */
		public void configureHeader(View header, int groupPosition, int childPosition, int alpha);
	}
}
