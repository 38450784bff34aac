/*
 * A two-child ViewGroup stacks a content view above a drag handle and lets the user pull the
 * handle up and down to show or hide the content. ViewDragHelper gets events from
 * onInterceptTouchEvent and onTouchEvent, captures only the handle, pins it horizontally and keeps
 * its top between 0 and the content height. Each move sets the content's bottom to the handle's
 * top. On release the handle settles to one end, which updates isOpen and notifies the
 * OnOpenListener, while computeScroll drives the settling animation; onLayout reads isOpen to
 * place both children open or closed.
 */
package com.ixvilix.meu.common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 可拖拽ViewGroup，包含两个孩子：由dl_handle指定id的mHandleView，以及另一个孩子mContentView。
 * 拖动mHandleView时mContentView的底边随之改变。
 */
public class DrawerLayout extends ViewGroup {

    /**
     * Both callbacks fire from onViewReleased when the end is chosen, before the settle animation
     * finishes.
     */
    public interface OnOpenListener {
        /**
         * Called when the drawer is opened.
         */
        void onDrawerOpened();

        /**
         * Called when the drawer is closed.
         */
        void onDrawerClosed();
    }

    /**
     * mHandleView的id
     */
    private int mHandleViewId;
    /**
     * mContentView的id
     */
    private int mContentViewId;
    /**
     * mHandleView的左边距，使其水平居中
     */
    private int mHandleViewLeft = 0;
    /**
     * mContentView的高度
     */
    private int mContentViewHeight;
    /**
     * 抽屉是否已经打开
     */
    private boolean isOpen = true;

    /**
     * mHandleView是否处于滑动中（未停在两端）
     */
    private boolean isSlide = false;

    /**
     * 处理触摸事件
     */
    private ViewDragHelper mViewDragHelper;

    /**
     * 拖动把手
     */
    private View mHandleView;
    /**
     * 内容View
     */
    private View mContentView;

    /**
     * Optional; open and close skip the callback while it is null.
     */
    private OnOpenListener mOnOpenListener;

    public DrawerLayout(Context context) {
        this(context, null);
    }


    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every creation path builds the drag helper and reads
     * the dl_handle and dl_content ids.
     */
    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomAttrs(context, attrs);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, mCallback);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawerLayout);
        // When dl_handle is absent the id stays 0, and onLayout then takes child 1 as the handle
        // unless child 0's id also equals 0.
        if (typedArray.hasValue(R.styleable.DrawerLayout_dl_handle)) {
            mHandleViewId = typedArray.getResourceId(R.styleable.DrawerLayout_dl_handle, 0);
        }
        if (typedArray.hasValue(R.styleable.DrawerLayout_dl_content)) {
            mContentViewId = typedArray.getResourceId(R.styleable.DrawerLayout_dl_content, 0);
        }
        typedArray.recycle();
    }


    /**
     * 处理拖动View的Callback
     */
    ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getMeasuredWidth() - child.getMeasuredWidth();
        }


        // Only the handle gets vertical travel, its room inside this layout: with 400 px content,
        // a 60 px handle and no padding the layout is 460 high, giving 400.
        @Override
        public int getViewVerticalDragRange(View child) {
            if (child == mHandleView)
                return getMeasuredHeight() - child.getMeasuredHeight();
            else
                return 0;
        }

        /**
         * 水平方向始终固定在mHandleViewLeft
         */
        @Override
        public int clampViewPositionHorizontal(@NotNull View child, int left, int dx) {
            return mHandleViewLeft;
        }


        // Runs for every drag and settle step. A top of 0 or of the content height means the
        // handle rests at an end; any other value marks a slide. Moving the content's bottom to
        // the handle top resizes the visible content without a relayout, e.g. top 150 makes the
        // content reach down to y 150.
        @Override
        public void onViewPositionChanged(@NotNull View changedView, int left, int top, int dx, int dy) {
            isSlide = !(top == 0 || top == mContentViewHeight);
            mContentView.setBottom(top);
        }

        /**
         * 只有HandleView支持拖动
         */
        @Override
        public int clampViewPositionVertical(@NotNull View child, int top, int dy) {
            // tryCaptureView accepts only the handle; any other child would be pinned at top 0 here.
            if (child != mHandleView) {
                return 0;
            }
            // Keeps the handle between closed (0) and fully open (content height): with 400 px
            // content a drag to -20 yields 0 and one to 500 yields 400.
            if (top < 0)
                top = 0;
            else if (top > mContentViewHeight) {
                top = mContentViewHeight;
            }
            return top;
        }

        // After a slide the midpoint decides: with 400 px content a release at y 250 opens (250 >
        // 200), while 150 or exactly 200 closes. A release with no slide flips the state, opening
        // from 0 and closing from the content height.
        @Override
        public void onViewReleased(@NotNull View releasedChild, float xvel, float yvel) {
            if (releasedChild != mHandleView) {
                return;
            }
            if (isSlide) {
                if (releasedChild.getY() > mContentViewHeight / 2f) {
                    open();
                } else {
                    close();
                }
            } else {
                if (releasedChild.getY() == 0) {
                    open();
                } else if (releasedChild.getY() == mContentViewHeight) {
                    close();
                }
            }
            // Starts the redraw cycle whose computeScroll calls step the settle animation begun by
            // open or close.
            invalidate();
            // Cleared so the next release is judged afresh even if no position change comes first.
            isSlide = false;
        }

        /**
         * 只有mHandleView可以被捕获，内容View不随触摸移动
         */
        @Override
        public boolean tryCaptureView(@NotNull View child, int pointerId) {
            return child == mHandleView;
        }
    };

    /**
     * Settles the handle at the content height and records the state before the animation runs;
     * settleCapturedViewAt needs a captured view, which holds because open and close are only
     * reached from onViewReleased.
     */
    private void open() {
        mViewDragHelper.settleCapturedViewAt(mHandleViewLeft, mContentViewHeight);
        isOpen = true;
        if (mOnOpenListener != null) {
            mOnOpenListener.onDrawerOpened();
        }
    }

    /**
     * Mirror of open: the handle settles at top 0, where the content's bottom also reaches 0.
     */
    private void close() {
        mViewDragHelper.settleCapturedViewAt(mHandleViewLeft, 0);
        isOpen = false;
        if (mOnOpenListener != null) {
            mOnOpenListener.onDrawerClosed();
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the captured view one step and returns true while settling
        // remains, so each frame schedules the next.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * 分两种情况将孩子进行layout，抽屉打开和未打开
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are matched by the dl_handle id on every layout, so either XML order works;
        // exactly two children are expected.
        if (getChildAt(0).getId() == mHandleViewId) {
            mHandleView = getChildAt(0);
            mContentView = getChildAt(1);
        }else {
            mHandleView = getChildAt(1);
            mContentView = getChildAt(0);
        }
        // Cached for the drag callbacks, which use it as the open end of the handle's travel.
        mContentViewHeight = mContentView.getMeasuredHeight();

        // setCloseState before the first layout makes the drawer start closed.
        if (isOpen) {
            mContentView.layout(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), mContentView.getMeasuredHeight());
            // Centers the handle: a 1080 px layout and 200 px handle give left 440 and right 640.
            // With 1081 the right edge becomes 641, one pixel wider.
            mHandleViewLeft = (getWidth() - mHandleView.getMeasuredWidth()) / 2;
            mHandleView.layout(mHandleViewLeft, mContentView.getMeasuredHeight(), getWidth() - mHandleViewLeft, mContentView.getMeasuredHeight() + mHandleView.getMeasuredHeight());
        } else {
            // Closed pose: content collapsed to zero height at the top, handle resting at top 0.
            mContentView.layout(getPaddingLeft(), 0, getWidth() - getPaddingRight(), 0);
            mHandleViewLeft = (getWidth() - mHandleView.getMeasuredWidth()) / 2;
            mHandleView.layout(mHandleViewLeft, 0, getWidth() - mHandleViewLeft, mHandleView.getMeasuredHeight());
        }

    }

    /**
     * Full spec width and the sum of both children's heights plus vertical padding, so room for
     * the open drawer is reserved even when closed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量子View
        measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
        measureChild(getChildAt(1), widthMeasureSpec, heightMeasureSpec);
        int sub1 = getChildAt(0).getMeasuredHeight();   //第一个孩子的高度
        int sub2 = getChildAt(1).getMeasuredHeight();    //第二个孩子的高度

        //设置自己的宽高
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), sub1 + sub2 + getPaddingBottom() + getPaddingTop());
    }


    /**
     * 将触摸事件交给ViewDragHelper处理，并始终消费该事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, keeps later moves and the release
        // coming to the helper.
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.mOnOpenListener = onOpenListener;
    }

    /**
     * Only flips the flag: the closed pose shows at the next layout, with no listener call or
     * animation.
     */
    public void setCloseState(){
        isOpen = false;
    }
}
