/*
 * Finds views of a given class in an Activity's or a view's hierarchy, and maps a view back to its
 * Activity. Every collect path ends in collectChildViews, a depth-first walk over ViewGroup
 * children. The walk adds each child that passes matchesFilter to a list supplied by the caller. A
 * stop-at-first flag (z) ends the walk after a match, and a descend flag (z2) decides whether a
 * match's own children are searched. The find methods pass a new list and return its first element
 * or null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    /**
     * Scratch rectangle reused by every isVisibleOnScreen call.
     */
    private static Rect visibleRect = new Rect();

    public static View getContentView(Activity activity) {
        // findViewById returns null when the content view is not present.
        return activity.findViewById(android.R.id.content);
    }

    /**
     * i is a view id or -1, str an optional class-name prefix, and list holds excluded class
     * names; the search stops at the first match, does not descend into it, and has no id
     * allow-list.
     */
    public static <E extends View> E findFirstView(Activity activity, Class<E> cls, int i, List<String> list, String str) {
        ArrayList arrayList = new ArrayList();
        collectActivityViewsFiltered(activity, cls, i, str, true, false, null, list, arrayList);
        if (arrayList.size() > 0) {
            return (E) arrayList.get(0);
        }
        return null;
    }

    /**
     * Collects every match in the window; z chooses whether matches are searched further, and list
     * restricts view ids.
     */
    public static <E extends View> void collectActivityViews(Activity activity, Class<E> cls, boolean z, List<Integer> list, List<String> list2, List<E> list3) {
        collectActivityViewsFiltered(activity, cls, -1, null, false, z, list, list2, list3);
    }

    /**
     * With an id, that view and its subtree are searched first. A stop-at-first search ends there
     * if anything was found; otherwise the whole window is searched from the content view's top
     * ancestor.
     */
    public static <E extends View> void collectActivityViewsFiltered(Activity activity, Class<E> cls, int i, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        if (i != -1) {
            View findViewById = activity.findViewById(i);
            // The view found by id is tested only against cls, not against the id list, exclusions
            // or prefix; when no view has the id, isInstance(null) is false and the subtree walk
            // finds nothing.
            if (cls.isInstance(findViewById)) {
                ((List) list3).add(findViewById);
                if (z) {
                    return;
                }
            }
            collectChildViews(findViewById, cls, str, z, z2, list, list2, list3);
            if ((list3.size() > 0 ? 'Y' : 31) == 'Y' && z) {
                return;
            }
        }
        View findViewById2 = activity.findViewById(android.R.id.content);
        if (findViewById2 != null) {
            collectViewTree(findViewById2, cls, str, z, z2, list, list2, list3);
        }
    }

    // Climbs to the topmost ViewGroup ancestor and searches from there.
    private static <E extends View> void collectViewTree(View view, Class<E> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        // Stops at the first parent that is not a ViewGroup, so the search covers the whole window
        // above the content view.
        while (view.getParent() != null && (view.getParent() instanceof ViewGroup ? '`' : 'T') == '`') {
            view = (View) view.getParent();
        }
        collectChildViews(view, cls, str, z, z2, list, list2, list3);
    }

    /**
     * Stop-at-first search below view with no id, exclusion or prefix filter; z chooses whether to
     * descend into matches.
     */
    public static <E extends View> E findFirstInView(View view, Class<E> cls, boolean z) {
        ArrayList arrayList = new ArrayList();
        collectViews(view, cls, true, z, null, null, arrayList);
        // XOR with true negates, so this returns the first element only when the list is not
        // empty.
        return arrayList.isEmpty() ^ true ? (E) arrayList.get(0) : null;
    }

    public static <E extends View> void collectViews(View view, Class<E> cls, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        collectChildViews(view, cls, null, z, z2, list, list2, list3);
    }

    /**
     * The passed view itself is never tested, only its descendants, in pre-order. A non-ViewGroup
     * adds nothing.
     */
    public static <E extends View> void collectChildViews(View view, Class<E> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, List<E> list3) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matchesFilter(childAt, cls, str, list, list2)) {
                    ((List) list3).add(childAt);
                    if (z) {
                        return;
                    }
                    // Without z2 a match's children are skipped, so views nested inside a match
                    // are not collected.
                    if (z2) {
                        collectChildViews(childAt, cls, str, z, z2, list, list2, list3);
                    }
                } else {
                    collectChildViews(childAt, cls, str, z, z2, list, list2, list3);
                    if (list3 != null && list3.size() > 0 && z) {
                        return;
                    }
                }
            }
        }
    }

    public static <E extends View> boolean matchesFilter(View view, Class<E> cls, String str, List<Integer> list, List<String> list2) {
        // Example: with id list [5], a cls instance with id 5 whose class is not excluded and str
        // null passes; the same view with id 7 fails. A null or empty id list accepts any id.
        return cls.isInstance(view) && (isNullOrEmpty(list) || list.contains(view.getId())) && !isExcludedClass(list2, view) && (str == null || view.getClass().getName().startsWith(str));
    }

    private static boolean isNullOrEmpty(List list) {
        // True for null or empty, which means no id restriction.
        return (list != null ? (char) 28 : (char) 14) == 14 || list.isEmpty();
    }

    private static boolean isExcludedClass(List<String> list, View view) {
        // Compares exact fully-qualified names, so a subclass of an excluded class is not
        // excluded.
        return list != null && list.contains(view.getClass().getName());
    }

    public static View getRootView(View view) {
        // Climbs while the parent is a View, returning the topmost view ancestor.
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static Activity getActivity(View view) {
        if (view != null) {
            View view2 = view;
            // First climbs to the android.R.id.content view, or to the topmost view if there is
            // none, then unwraps ContextWrapper layers until an Activity appears.
            while (view2.getId() != android.R.id.content && (view2.getParent() instanceof View)) {
                view2 = (View) view2.getParent();
            }
            Context context = view2.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (view != null) {
                // Fallback: looks for a content view among the view's own descendants and uses its
                // context when that is an Activity.
                View findViewById = view.findViewById(android.R.id.content);
                if ((findViewById == null ? ' ' : 'W') == 'W' && (findViewById.getContext() instanceof Activity)) {
                    return (Activity) findViewById.getContext();
                }
            }
        }
        return null;
    }

    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(visibleRect);
        // True when some part of the view is visible in window coordinates; visibleRect is left
        // holding that region.
        return view.getGlobalVisibleRect(visibleRect);
    }
}
