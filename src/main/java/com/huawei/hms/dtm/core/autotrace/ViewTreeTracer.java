/*
 * Gives views path strings stored under the view_tree_id tag, and wraps their click and hierarchy
 * listeners so that clicks and later-added children are covered. traverseViewTree walks
 * depth-first and tags every child from its parent's tag before recursing, so a parent's path must
 * exist before its children are visited. Existing click listeners are read through reflection on
 * View's listener info and replaced by a ClickListenerWrapper around them. Each ViewGroup also
 * gets a HierarchyChangeDelegate that re-walks the group whenever a child is added.
 */
package com.huawei.hms.dtm.core.autotrace;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.huawei.hms.dtm.core.R;
import com.huawei.hms.dtm.core.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ViewTreeTracer {

    /**
     * The path takes the form parentPath|SimpleName[index]#entryName. For example, a parent tagged
     * FrameLayout[0] with a third child TextView whose id is title gives
     * FrameLayout[0]|TextView[2]#title. If the parent has no String tag, the path starts at the
     * child alone.
     */
    static void tagViewPath(ViewGroup parent, View child, int index) {
        StringBuilder path = new StringBuilder(60);

        // 获取父节点的路径
        Object parentPath = parent.getTag(R.id.view_tree_id);
        if (parentPath instanceof String) {
            path.append(parentPath).append('|');
        }

        // 追加当前子节点的路径
        path.append(child.getClass().getSimpleName())
            .append('[')
            .append(index)
            .append(']');

        // 尝试获取子视图ID的资源名并维护到路径中
        String tag = getResourceEntryName(child);
        if (!TextUtils.isEmpty(tag)) {
            path.append('#').append(tag);
        }

        // 维护当前路径
        child.setTag(R.id.view_tree_id, path.toString());
    }

    // 获取视图ID的资源名
    private static String getResourceEntryName(View view) {
        // Returns null for NO_ID, for an empty resource name, or when getResourceName throws
        // NotFoundException, so that the path simply gets no # suffix.
        int id = view.getId();
        if (View.NO_ID != id) {
            try {
                String entryName = view.getContext().getResources().getResourceName(id);
                if (TextUtils.isEmpty(entryName)) {
                    return null;
                }
                // package:id/name => name
                String[] token = entryName.split("/");
                // A name with anything other than exactly one slash is returned whole.
                return token.length == 2 ? token[1] : entryName;
            } catch (Resources.NotFoundException e) {
                Logger.warn("DTM-AutoTrace", "resource not found:" + e.getMessage());
            }
        }
        return null;
    }

    static void traverseViewTree(View parent) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            // Each child is tagged before recursion so that its own children can find its path.
            for (int index = 0, count = viewGroup.getChildCount(); index < count; index++) {
                View child = viewGroup.getChildAt(index);
                tagViewPath(viewGroup, child, index);
                traverseViewTree(child);
            }
            // 监听动态加载的节点
            wrapHierarchyListener(viewGroup);
            // The group itself also has its click listener wrapped, just like a plain leaf view.
            wrapClickListener(viewGroup);
        } else if (parent instanceof ImageView || parent instanceof Button) {
            View.OnClickListener clickListener = getClickListener(parent);
            // The view is skipped if it is already wrapped, or if it reports a listener that
            // reflection could not read, so that the unreadable listener is not overwritten. With
            // no listener at all, a wrapper around null is set, which makes the ImageView or
            // Button clickable.
            if (clickListener instanceof ClickListenerWrapper
                || (clickListener == null && parent.hasOnClickListeners())) {
                return;
            }
            parent.setOnClickListener(new ClickListenerWrapper(clickListener));
        } else {
            wrapClickListener(parent);
        }
    }

    private static void wrapClickListener(View view) {
        View.OnClickListener clickListener = getClickListener(view);
        // 防重复设置
        if (clickListener instanceof ClickListenerWrapper) {
            return;
        }
        // Views without a listener are left untouched here, unlike ImageView and Button in
        // traverseViewTree.
        if (clickListener != null) {
            view.setOnClickListener(new ClickListenerWrapper(clickListener));
        }
    }

    // 反射获取OnClickListener
    private static View.OnClickListener getClickListener(View view) {
        // Checking hasOnClickListeners first avoids reflection for views that have no listener.
        if (!view.hasOnClickListeners()) {
            return null;
        }
        try {
            // The listener is read from View's hidden getListenerInfo method and its
            // mOnClickListener field. Any of the caught reflection failures is logged and treated
            // as no listener.
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            if (listenerInfo != null) {
                Field onClickListenerField = listenerInfo.getClass().getDeclaredField("mOnClickListener");
                onClickListenerField.setAccessible(true);
                Object mOnClickListener = onClickListenerField.get(listenerInfo);
                if (mOnClickListener instanceof View.OnClickListener) {
                    return (View.OnClickListener) mOnClickListener;
                }
            }
        } catch (NoSuchMethodException
            | IllegalAccessException
            | InvocationTargetException
            | NoSuchFieldException e) {
            Logger.warn("DTM-AutoTrace", "getOnClickListener#" + e.getMessage());
        }
        return null;
    }

    // 监听ViewTree变化，维护新增节点的路径
    private static void wrapHierarchyListener(ViewGroup viewGroup) {
        try {
            // The private field is read directly to find the current listener. A missing listener
            // gets a fresh delegate, and an existing one is wrapped by writing the field back.
            Field onHierarchyChangeListenerField =
                ViewGroup.class.getDeclaredField("mOnHierarchyChangeListener");
            onHierarchyChangeListenerField.setAccessible(true);
            Object mOnHierarchyChangeListener = onHierarchyChangeListenerField.get(viewGroup);

            if (!(mOnHierarchyChangeListener instanceof ViewGroup.OnHierarchyChangeListener)) {
                viewGroup.setOnHierarchyChangeListener(new HierarchyChangeDelegate(null));
            } else {
                ViewGroup.OnHierarchyChangeListener hierarchyChangeListener =
                    (ViewGroup.OnHierarchyChangeListener) mOnHierarchyChangeListener;
                // Returning when a delegate is already installed keeps repeated walks of the same
                // group from nesting delegates.
                if (hierarchyChangeListener instanceof HierarchyChangeDelegate) {
                    return;
                }
                onHierarchyChangeListenerField.set(viewGroup, new HierarchyChangeDelegate(hierarchyChangeListener));
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Logger.warn("DTM-AutoTrace", "getOnHierarchyChangeListener#" + e.getMessage());
        }
    }

    /**
     * Forwards each hierarchy event to the listener it replaced, if there was one, and then does
     * its own tracing.
     */
    private static class HierarchyChangeDelegate implements ViewGroup.OnHierarchyChangeListener {
        private final ViewGroup.OnHierarchyChangeListener delegate;

        HierarchyChangeDelegate(ViewGroup.OnHierarchyChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
            // The whole parent is re-walked, not just the new child, so siblings whose indices
            // shifted after an insertion get their paths rewritten too.
            traverseViewTree(parent);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Removal is only forwarded, so the remaining siblings keep their old index tags until
            // the next addition or resume.
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
