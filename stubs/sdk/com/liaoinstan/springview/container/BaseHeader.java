// Stand-in for the SpringView pull-to-refresh library, which no registry serves: base of a header (above the content).
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
}
