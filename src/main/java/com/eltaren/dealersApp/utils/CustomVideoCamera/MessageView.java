/*
 * Vertical view showing a title above a message, both in white. The constructor inflates
 * control_view into itself, then inflates spinner_text into its content container and uses that
 * container's first child as the message view.
 */
package com.eltaren.dealersApp.utils.CustomVideoCamera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

/**
 * Shows a title and a message in white text.
 */
public class MessageView extends LinearLayout {
  
  private TextView title, message;

  public MessageView(Context context) {
    this(context, null);
  }

  public MessageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    inflate(context, R.layout.control_view, this);
    ViewGroup content = findViewById(R.id.content);
    inflate(context, R.layout.spinner_text, content);
    title = findViewById(R.id.title);
    // Casts the first inflated child to TextView, so spinner_text must begin with a TextView or
    // construction fails.
    message = (TextView) content.getChildAt(0);
  }
  
  public void setTitleAndMessage(String title, String message) {
    setTitle(title);
    setMessage(message);
  }

  public void setTitle(String input) {
    title.setText(input);
    // The colour is reapplied on every set, overriding whatever the layout declares.
    title.setTextColor(Color.WHITE);
  }
  
  public void setMessage(String input) {
    message.setText(input);
    message.setTextColor(Color.WHITE);
  }
  
}
