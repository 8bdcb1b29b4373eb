package com.melrelor.doctor.refreshlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Pull-to-refresh and pull-to-load-more container for a single scrollable child (after the
 * support library's SwipeRefreshLayout). Pulling down while the child is at its top shows a
 * progress bar at the top and, past the trigger distance, calls the OnRefreshListener; pulling up
 * while the child is at its end does the same with a bar at the bottom and the
 * OnLoadMoreListener. Which pulls are allowed is set by {@link Mode}. The caller ends each state
 * with setRefreshing(false) or setLoading(false).
 * <p>
 * Several screens name the same setting differently, so the setters have synonyms, and some
 * screens use the one-letter names (a, b, c).
 */
public class SwipeRefreshLayout extends ViewGroup {

	/**
	 * Which pulls the layout answers: from the start (refresh), from the end (load more) or both.
	 */
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	/**
	 * Without a move for this long, an unfinished pull springs back.
	 */
	private static final long RETURN_TO_ORIGINAL_POSITION_TIMEOUT = 300;
	private static final float ACCELERATE_INTERPOLATION_FACTOR = 1.5f;
	private static final float DECELERATE_INTERPOLATION_FACTOR = 2f;
	private static final float PROGRESS_BAR_HEIGHT = 4;
	private static final float MAX_SWIPE_DISTANCE_FACTOR = .6f;
	private static final int REFRESH_TRIGGER_DISTANCE = 120;

	SwipeProgressBar topProgressBar;
	SwipeProgressBar bottomProgressBar;
	private View target;
	/**
	 * The child's resting top, relative to the top padding; the child is laid out at the padding,
	 * so this stays 0.
	 */
	int originalOffsetTop;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private float downY = -1;
	private float prevY;
	private int animationFrom;
	private int animationTo;
	private boolean refreshing = false;
	private boolean loading = false;
	private int touchSlop;
	private float distanceToTriggerSync = -1;
	long animationDuration;
	float fromPercentage = 0;
	float currentPercentage = 0;
	private int progressBarHeight;
	private int currentTargetOffsetTop;
	/**
	 * Set while the child springs back; a new touch clears it.
	 */
	boolean returningToStart;
	Interpolator animationInterpolator;
	private final AccelerateInterpolator accelerateInterpolator;
	Mode mode = Mode.PULL_FROM_START;
	/**
	 * The direction of the current pull: above 0 from the top, below 0 from the bottom.
	 */
	int direction;
	private boolean autoLoad = true;
	private boolean loadNoFull = true;
	private boolean loadMoreEnabled = true;

	private final Animation animateToStartPosition = new Animation() {
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			int targetTop = animationFrom + (int) ((animationTo - animationFrom) * interpolatedTime);
			setTargetOffsetTopAndBottom(targetTop - target.getTop());
		}
	};

	/**
	 * Shrinks the top bar's trigger line back to nothing.
	 */
	Animation topResetAnimation = new Animation() {
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			float percent = fromPercentage + ((0 - fromPercentage) * interpolatedTime);
			topProgressBar.setTriggerPercentage(percent);
		}
	};

	/**
	 * Shrinks the bottom bar's trigger line back to nothing.
	 */
	Animation bottomResetAnimation = new Animation() {
		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			float percent = fromPercentage + ((0 - fromPercentage) * interpolatedTime);
			bottomProgressBar.setTriggerPercentage(percent);
		}
	};

	AnimationListener resetAnimationListener = new ResetAnimationListener(this);

	AnimationListener returnToStartPositionListener = new BaseAnimationListener(this) {
		@Override
		public void onAnimationEnd(Animation animation) {
			// Once the child is back at its start, its offset is 0 again.
			currentTargetOffsetTop = 0;
		}
	};

	private final Runnable returnToStartPosition = new ScrollToTopRunnable(this);

	/**
	 * Cancels an unfinished pull: shrinks the bar and puts the child back.
	 */
	private final Runnable cancel = new FinishAnimationRunnable(this);

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
		setWillNotDraw(false);
		topProgressBar = new SwipeProgressBar(this);
		bottomProgressBar = new SwipeProgressBar(this);
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		progressBarHeight = (int) (metrics.density * PROGRESS_BAR_HEIGHT);
		animationInterpolator = new DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR);
		accelerateInterpolator = new AccelerateInterpolator(ACCELERATE_INTERPOLATION_FACTOR);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(cancel);
		removeCallbacks(returnToStartPosition);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(returnToStartPosition);
		removeCallbacks(cancel);
	}

	/**
	 * Animates the child's top from where it is now to startTop.
	 */
	void animateOffsetToStartPosition(int startTop, AnimationListener listener) {
		ensureTarget();
		animationFrom = target.getTop();
		animationTo = startTop;
		animateToStartPosition.reset();
		animateToStartPosition.setDuration(animationDuration);
		animateToStartPosition.setAnimationListener(listener);
		animateToStartPosition.setInterpolator(animationInterpolator);
		target.startAnimation(animateToStartPosition);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void a(OnRefreshListener listener) {
		setOnRefreshListener(listener);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		setOnLoadMoreListener(listener);
	}

	public void a(OnLoadMoreListener listener) {
		setOnLoadMoreListener(listener);
	}

	private void setTriggerPercentage(float percent) {
		if (percent == 0f) {
			// Nothing pulled yet: no line to draw.
			currentPercentage = 0;
			return;
		}
		currentPercentage = percent;
		if (direction > 0) {
			topProgressBar.setTriggerPercentage(percent);
		} else {
			bottomProgressBar.setTriggerPercentage(percent);
		}
	}

	/**
	 * Shows or hides the refresh indicator at the top. It does not call the listener.
	 */
	public void setRefreshing(boolean refreshing) {
		if (this.refreshing != refreshing) {
			ensureTarget();
			currentPercentage = 0;
			this.refreshing = refreshing;
			if (refreshing) {
				topProgressBar.start();
			} else {
				topProgressBar.stop();
			}
		}
	}

	public void a(boolean refreshing) {
		setRefreshing(refreshing);
	}

	/**
	 * Shows or hides the load-more indicator at the bottom. It does not call the listener.
	 */
	public void setLoading(boolean loading) {
		if (this.loading != loading) {
			ensureTarget();
			currentPercentage = 0;
			this.loading = loading;
			if (loading) {
				bottomProgressBar.start();
			} else {
				bottomProgressBar.stop();
			}
		}
	}

	public void setLoadingMore(boolean loading) {
		setLoading(loading);
	}

	public void b(boolean loading) {
		setLoading(loading);
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void a(Mode mode) {
		setMode(mode);
	}

	/**
	 * Sets the indicator colours from colour resource ids; fewer than four ids are repeated.
	 */
	public void setColorSchemeResources(int... colorResIds) {
		int[] colors = new int[4];
		for (int i = 0; i < 4; i++) {
			colors[i] = getResources().getColor(colorResIds[i % colorResIds.length]);
		}
		topProgressBar.setColorScheme(colors[0], colors[1], colors[2], colors[3]);
		bottomProgressBar.setColorScheme(colors[0], colors[1], colors[2], colors[3]);
	}

	public void setColorScheme(int... colorResIds) {
		setColorSchemeResources(colorResIds);
	}

	public void c(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
		setColorSchemeResources(colorRes1, colorRes2, colorRes3, colorRes4);
	}

	/**
	 * With auto-load on (the default), scrolling a child that is fuller than the layout to its end
	 * starts loading more without a pull.
	 */
	public void setAutoLoadEnabled(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	public void setAutoLoad(boolean autoLoad) {
		setAutoLoadEnabled(autoLoad);
	}

	public void setAutoLoadMore(boolean autoLoad) {
		setAutoLoadEnabled(autoLoad);
	}

	public void c(boolean autoLoad) {
		setAutoLoadEnabled(autoLoad);
	}

	/**
	 * Whether loading more is allowed while the child's content does not fill it.
	 */
	public void setLoadNoFull(boolean loadNoFull) {
		this.loadNoFull = loadNoFull;
	}

	public void setLoadWhenNotFull(boolean loadNoFull) {
		setLoadNoFull(loadNoFull);
	}

	/**
	 * Turns the pull from the end (load more) on or off, whatever the mode.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		this.loadMoreEnabled = enabled;
	}

	/**
	 * Finds the child, and the trigger distance once the parent has been laid out (it depends on
	 * the parent's height).
	 */
	private void ensureTarget() {
		if (target == null && getChildCount() > 0) {
			if (getChildCount() > 1 && !isInEditMode()) {
				throw new IllegalStateException("SwipeRefreshLayout can host only one direct child");
			}
			target = getChildAt(0);
		}
		if (distanceToTriggerSync == -1) {
			if (getParent() != null && ((View) getParent()).getHeight() > 0) {
				final DisplayMetrics metrics = getResources().getDisplayMetrics();
				distanceToTriggerSync = (int) Math.min(
						((View) getParent()).getHeight() * MAX_SWIPE_DISTANCE_FACTOR,
						REFRESH_TRIGGER_DISTANCE * metrics.density);
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		topProgressBar.draw(canvas);
		bottomProgressBar.draw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();
		topProgressBar.setBounds(0, 0, width, progressBarHeight);
		bottomProgressBar.setBounds(0, height - progressBarHeight, width, height);
		if (getChildCount() == 0) {
			return;
		}
		final View child = getChildAt(0);
		final int childLeft = getPaddingLeft();
		final int childTop = currentTargetOffsetTop + getPaddingTop();
		final int childWidth = width - getPaddingLeft() - getPaddingRight();
		final int childHeight = height - getPaddingTop() - getPaddingBottom();
		child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() > 1 && !isInEditMode()) {
			throw new IllegalStateException("SwipeRefreshLayout can host only one direct child");
		}
		if (getChildCount() > 0) {
			getChildAt(0).measure(
					MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
							MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
							MeasureSpec.EXACTLY));
		}
	}

	/**
	 * @return whether the child can still scroll towards its top.
	 */
	private boolean canChildScrollUp() {
		return target.canScrollVertically(-1);
	}

	/**
	 * @return whether the child can still scroll towards its end.
	 */
	private boolean canChildScrollDown() {
		return target.canScrollVertically(1);
	}

	/**
	 * setEnabled(false) turns off this pull-down refresh only; the pull-up load-more ignores it.
	 */
	private boolean canPullFromStart() {
		return isEnabled() && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && refreshListener != null && !refreshing
				&& !canChildScrollUp();
	}

	/**
	 * The end may be pulled when load-more is on, the child is at its end and, unless loadNoFull
	 * is set, its content fills it.
	 */
	private boolean canPullFromEnd() {
		return (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && loadMoreEnabled && loadMoreListener != null
				&& !loading && !refreshing && !canChildScrollDown() && (loadNoFull || canChildScrollUp());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		ensureTarget();
		if (target == null) {
			return super.onInterceptTouchEvent(ev);
		}
		boolean handled = false;
		final int action = ev.getAction();
		if (returningToStart && action == MotionEvent.ACTION_DOWN) {
			returningToStart = false;
		}
		if (autoLoad && action == MotionEvent.ACTION_MOVE && canChildScrollUp() && canPullFromEnd()) {
			// Scrolled to the end of a full list: load more without waiting for a pull.
			startLoad();
		}
		// Down and up are always seen, so that a pull is measured from this gesture's start.
		if (!returningToStart
				&& (action != MotionEvent.ACTION_MOVE || canPullFromStart() || canPullFromEnd())) {
			handled = onTouchEvent(ev);
		}
		return !handled ? super.onInterceptTouchEvent(ev) : handled;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean b) {
		// The child asks this while it scrolls; the layout still has to see the moves to notice a
		// pull at either end, so the request is ignored.
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		boolean handled = false;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				currentPercentage = 0;
				downY = event.getY();
				prevY = downY;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY >= 0 && !returningToStart) {
					ensureTarget();
					final float eventY = event.getY();
					float yDiff = eventY - downY;
					if (yDiff > touchSlop && canPullFromStart()) {
						direction = 1;
						if (yDiff > distanceToTriggerSync) {
							// Pulled far enough from the top: refresh.
							startRefresh();
						} else {
							trackPull(yDiff, eventY);
						}
						handled = true;
					} else if (-yDiff > touchSlop && canPullFromEnd()) {
						direction = -1;
						if (-yDiff > distanceToTriggerSync) {
							// Pulled far enough from the bottom: load more.
							startLoad();
						} else {
							trackPull(yDiff, eventY);
						}
						handled = true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				break;
		}
		return handled;
	}

	/**
	 * Follows an unfinished pull: grows the bar's trigger line and moves the child with the
	 * finger. yDiff is positive from the top and negative from the bottom.
	 */
	private void trackPull(float yDiff, float eventY) {
		float distance = Math.abs(yDiff);
		setTriggerPercentage(accelerateInterpolator.getInterpolation(distance / distanceToTriggerSync));
		float offset = distance;
		if ((direction > 0 && prevY > eventY) || (direction < 0 && prevY < eventY)) {
			offset = distance - touchSlop;
		}
		updateContentOffsetTop((int) (direction > 0 ? offset : -offset));
		if (Math.abs(target.getTop() - getPaddingTop()) < touchSlop
				&& ((direction > 0 && prevY > eventY) || (direction < 0 && prevY < eventY))) {
			// Put back at the start by the finger: nothing to cancel, the pull may begin again.
			removeCallbacks(cancel);
		} else {
			updatePositionTimeout();
		}
		prevY = eventY;
	}

	private void startRefresh() {
		removeCallbacks(cancel);
		returnToStartPosition.run();
		setRefreshing(true);
		downY = -1;
		refreshListener.onRefresh();
	}

	private void startLoad() {
		removeCallbacks(cancel);
		if (target.getTop() != originalOffsetTop + getPaddingTop()) {
			returnToStartPosition.run();
		}
		direction = 0;
		setLoading(true);
		downY = -1;
		loadMoreListener.onLoadMore();
	}

	private void updateContentOffsetTop(int targetTop) {
		final int currentTop = target.getTop() - getPaddingTop();
		if (targetTop > distanceToTriggerSync) {
			targetTop = (int) distanceToTriggerSync;
		} else if (targetTop < -distanceToTriggerSync) {
			targetTop = (int) -distanceToTriggerSync;
		}
		if ((direction > 0 && targetTop < 0) || (direction < 0 && targetTop > 0)) {
			targetTop = 0;
		}
		setTargetOffsetTopAndBottom(targetTop - currentTop);
	}

	private void setTargetOffsetTopAndBottom(int offset) {
		target.offsetTopAndBottom(offset);
		currentTargetOffsetTop = target.getTop() - getPaddingTop();
	}

	private void updatePositionTimeout() {
		removeCallbacks(cancel);
		postDelayed(cancel, RETURN_TO_ORIGINAL_POSITION_TIMEOUT);
	}

	/**
	 * A 4 dp bar drawn across the layout's top or bottom edge. While a pull is under way it shows
	 * a line growing from the middle with the pull; while running it sweeps through the four
	 * colours.
	 */
	static final class SwipeProgressBar {
		private static final long ANIMATION_DURATION_MS = 2000;
		private final Paint paint = new Paint();
		private final View parent;
		private final Rect bounds = new Rect();
		private int[] colors = {0xB3000000, 0x80000000, 0x4d000000, 0x1a000000};
		private float triggerPercentage;
		private long startTime;
		private boolean running;

		SwipeProgressBar(View parent) {
			this.parent = parent;
		}

		void setColorScheme(int color1, int color2, int color3, int color4) {
			colors = new int[]{color1, color2, color3, color4};
		}

		void setTriggerPercentage(float triggerPercentage) {
			this.triggerPercentage = triggerPercentage;
			startTime = 0;
			parent.postInvalidateOnAnimation(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}

		void start() {
			if (!running) {
				triggerPercentage = 0;
				startTime = AnimationUtils.currentAnimationTimeMillis();
				running = true;
				parent.postInvalidate();
			}
		}

		void stop() {
			if (running) {
				triggerPercentage = 0;
				running = false;
				parent.postInvalidate();
			}
		}

		void setBounds(int left, int top, int right, int bottom) {
			bounds.set(left, top, right, bottom);
		}

		void draw(Canvas canvas) {
			final int width = bounds.width();
			if (width <= 0) {
				return;
			}
			final float centerX = bounds.exactCenterX();
			final int saveCount = canvas.save();
			canvas.clipRect(bounds);
			if (running) {
				long elapsed = (AnimationUtils.currentAnimationTimeMillis() - startTime) % ANIMATION_DURATION_MS;
				float phase = elapsed * 4f / ANIMATION_DURATION_MS;
				int band = (int) phase;
				// Each quarter of the cycle spreads the next colour from the middle over the last.
				paint.setColor(colors[band % 4]);
				canvas.drawRect(bounds, paint);
				paint.setColor(colors[(band + 1) % 4]);
				float half = width / 2f * (phase - band);
				canvas.drawRect(centerX - half, bounds.top, centerX + half, bounds.bottom, paint);
				parent.postInvalidateOnAnimation(bounds.left, bounds.top, bounds.right, bounds.bottom);
			} else if (triggerPercentage > 0 && triggerPercentage <= 1.0) {
				paint.setColor(colors[0]);
				float half = width / 2f * triggerPercentage;
				canvas.drawRect(centerX - half, bounds.top, centerX + half, bounds.bottom, paint);
			}
			canvas.restoreToCount(saveCount);
		}
	}
}
