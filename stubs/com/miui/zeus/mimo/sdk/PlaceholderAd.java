/*
 * Stand-in for the Mimo ad SDK, which no registry serves: what its ad classes share. No ad is
 * fetched; a load with an up id succeeds at once, and a shown ad is a solid panel naming its type.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BiConsumer;

abstract class PlaceholderAd {
    static final int ERROR_NO_UP_ID = -1;
    private boolean loaded;
    private Runnable hide;

    /** The load rule of every type: an empty up id fails at once, any other loads the ad. */
    boolean load(ADParams params, BiConsumer<Integer, String> onFailed) {
        loaded = !params.upId.isEmpty();
        if (!loaded) {
            onFailed.accept(ERROR_NO_UP_ID, "no up id");
        }
        return loaded;
    }

    boolean isLoaded() {
        return loaded;
    }

    /** Shows the panel in the container; its button, if it has one, removes it and then runs onClose. */
    void showIn(ViewGroup container, int colour, String name, String word, Runnable onClose) {
        hide();
        LinearLayout panel = panel(container.getContext(), colour, name);
        if (word != null) {
            Button button = new Button(container.getContext());
            button.setText(word);
            button.setOnClickListener(v -> {
                hide();
                onClose.run();
            });
            panel.addView(button);
        }
        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hide = () -> container.removeView(panel);
    }

    /** Shows the panel in a dialog whose two buttons (the second may be left out) close it. */
    void showDialog(Activity activity, int colour, String name, String first, Runnable onFirst, String second,
                    Runnable onSecond) {
        hide();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(panel(activity, colour, name))
                .setCancelable(false).setPositiveButton(first, (dialog, which) -> onFirst.run());
        if (second != null) {
            builder.setNegativeButton(second, (dialog, which) -> onSecond.run());
        }
        hide = builder.show()::dismiss;
    }

    public void destroy() {
        loaded = false;
        hide();
    }

    private void hide() {
        if (hide != null) {
            hide.run();
            hide = null;
        }
    }

    private static LinearLayout panel(Context context, int colour, String name) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(colour);
        TextView text = new TextView(context);
        text.setText(name);
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 24, 24, 24);
        panel.addView(text);
        return panel;
    }
}
