// Stand-in for the SpringView pull-to-refresh library, which no registry serves: base of a footer (below the content).
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter implements SpringView.DragHander {
}
