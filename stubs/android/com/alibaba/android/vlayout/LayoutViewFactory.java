// Stand-in for vlayout's LayoutViewFactory, written from this app's calls: the factory the app
// hands to VirtualLayoutManager.setLayoutViewFactory. This stand-in keeps it but paints section
// backgrounds itself (see DelegateAdapter), so it is never asked for a view.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public interface LayoutViewFactory {
    View generateLayoutView(@NonNull Context context);
}
