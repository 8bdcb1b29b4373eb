/*
 * Compound chat input bar that inflates its layout into itself and wires each child view to a
 * small listener class. Those listener classes call back into this view's package-visible fields
 * and pass user actions on to an InputCallback. A global-layout listener on the activity's decor
 * view reports keyboard changes to windowListener. Registered listeners are kept in a list so they
 * can be removed when this view leaves the window and added again when it returns. Every
 * constructor casts the context, so it must be a FragmentActivity. The callback and other
 * collaborators are supplied through setters after construction.
 */
package com.melrelor.doctor.chat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrelor.doctor.callback.value.ProgressListener;
import com.melrelor.doctor.callback.value.ToggleListener;
import com.melrelor.doctor.callback.value.ViewPairListener;
import com.melrelor.doctor.dialog.DialogContent;
import com.melrelor.doctor.dialog.ItemViewCallback;
import com.melrelor.doctor.dialog.LayoutDialogContent;
import com.melrelor.doctor.dialog.PopupDialog;
import com.melrelor.doctor.widget.AudioRecorderButton;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageInputToolBox extends RelativeLayout {

    /**
     * Also used as the Activity for the soft-input helpers and for the decor view lookups.
     */
    Context context;
    private FragmentManager fragmentManager;

    private Button moreButton;
    private View takePicView;
    private View healthDocView;
    private View picView;

    private List<FunctionItem> toolItems;
    private Map<Integer, ArrayList<String>> faces;

    /**
     * The listener fields are package-visible so the helper listener classes can reach them.
     */
    ViewPairListener inputListener;
    ProgressListener emojiListener;
    InputCallback callback;
    private ItemViewCallback dialogConfig;
    /**
     * Field initialisers run before any constructor body, so this listener already exists when
     * each constructor passes it to registerLayoutListener.
     */
    private ToggleListener windowListener = new InputToolBoxKeyboardListener(this);
    private View.OnClickListener clickListener = new ToolBoxClickListener2(this);
    /**
     * Holds every global-layout listener registered on the decor view, so the attach and detach
     * callbacks can remove them and add them again.
     */
    private final List<ViewTreeObserver.OnGlobalLayoutListener> layoutListeners =
            new ArrayList<ViewTreeObserver.OnGlobalLayoutListener>();

    AudioRecorderButton voiceButton;
    boolean keyboardVisible = false;
    Button sendButton;
    TextView sendTextView;
    EditText messageEdit;
    Button soundButton;
    View bottomContainer;

    /**
     * Each constructor inflates the layout into this view and attaches the keyboard listener to
     * the activity's decor view. Child views are bound in onFinishInflate when inflated from XML,
     * and by the single-argument constructor when created in code.
     */
    public MessageInputToolBox(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException unless the context is a FragmentActivity.
        this.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // Passing this view as root attaches the layout's children directly to the toolbox.
        LayoutInflater.from(context).inflate(R.layout.message_input_tool_box, this);
        bindViews();
        registerLayoutListener((Activity) context, windowListener);
    }

    public MessageInputToolBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        LayoutInflater.from(context).inflate(R.layout.message_input_tool_box, this);
        registerLayoutListener((Activity) context, windowListener);
    }

    public MessageInputToolBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        LayoutInflater.from(context).inflate(R.layout.message_input_tool_box, this);
        registerLayoutListener((Activity) context, windowListener);
    }

    /**
     * Hides the keyboard for whichever view has focus in the activity, and does nothing when no
     * view has focus or the input method is not active. The context must be an Activity, or the
     * cast throws.
     */
    public static void hideSoftInput(Context context) {
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Builds a popup with the given content, gravity and cancel flag, with outside cancelling
     * turned on, and passes dialogConfig as the item callback; dialogConfig stays null until
     * setDialogConfig is called.
     */
    private void showDialog(DialogContent dialogContent, int gravity, boolean cancelable) {
        PopupDialog.create(context).setContent(dialogContent).setGravity(gravity).setCancelable(cancelable).setOutsideCancel(true)
                .setItemCallback(dialogConfig).build().show();
    }

    /**
     * Needs a focused view in the activity, because that view is passed to the input
     * method.
     */
    public static void showSoftInput(Context context) {
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.getCurrentFocus(), 0);
        }
    }

    /**
     * Looks up the inflated children and attaches one listener object per action, each holding
     * this toolbox. This must run after inflation, because an id that is not found yields null and
     * the listener calls below then throw.
     */
    private void bindViews() {
        messageEdit = (EditText) findViewById(R.id.messageEditText);
        sendTextView = (TextView) findViewById(R.id.sendMsg);
        sendButton = (Button) findViewById(R.id.sendButton);
        voiceButton = (AudioRecorderButton) findViewById(R.id.tv_send_voice);
        soundButton = (Button) findViewById(R.id.sound_button);
        takePicView = findViewById(R.id.rl_take_pic);
        healthDocView = findViewById(R.id.rl_health_doc);
        picView = findViewById(R.id.rl_pic);
        bottomContainer = findViewById(R.id.ll_bottom_container);

        // The three attachment entries share the same click listener instance.
        healthDocView.setOnClickListener(clickListener);
        picView.setOnClickListener(clickListener);
        takePicView.setOnClickListener(clickListener);
        moreButton = (Button) findViewById(R.id.moreTypeButton);
        soundButton.setOnClickListener(new VoiceToggleListener(this));
        sendButton.setOnClickListener(new ToolBoxClickListener3(this));
        sendTextView.setOnClickListener(new SendTextListener(this));
        messageEdit.addTextChangedListener(new EditTextWatcher(this));
        messageEdit.setOnEditorActionListener(new EditorActionSender(this));
        messageEdit.setOnClickListener(new ToolBoxClickListener(this));
        // The edit box now has two TextWatchers, and both run on every change.
        messageEdit.addTextChangedListener(new ToolBoxTextWatcher(this));
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
        voiceButton.setOnRecordFinishListener(new InputToolBoxRecordListener(this));
    }

    /**
     * Switches the panel between VISIBLE and GONE; an INVISIBLE panel is left as it is, because no
     * case matches it.
     */
    final void toggleBottomContainer() {

        switch (bottomContainer.getVisibility()) {
            case View.GONE:
                bottomContainer.setVisibility(View.VISIBLE);
                break;
            case View.VISIBLE:
                bottomContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the layout-based content dialog anchored at the bottom of the screen and marked
     * cancelable.
     */
    final void showContentDialog() {
        showDialog(new LayoutDialogContent(R.layout.dialog_content), Gravity.BOTTOM, true);
    }

    /**
     * Hook that ToolBoxClickListener runs when the edit box is clicked; it does nothing here.
     */
    public void onInputTapped() {

    }

    /**
     * Creates a keyboard-watching listener for the activity's decor view, registers it and records
     * it for the attach and detach callbacks. Each call adds another listener, so calling it twice
     * makes both listeners report.
     */
    public void registerLayoutListener(Activity act, ToggleListener windowSizeListener) {
        View rootView = act.getWindow().getDecorView();
        ViewTreeObserver treeObserver = rootView.getViewTreeObserver();
        KeyboardLayoutListener listener = new KeyboardLayoutListener(this, rootView, windowSizeListener);
        layoutListeners.add(listener);
        treeObserver.addOnGlobalLayoutListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding stops a listener from being registered twice, for example on the
        // first attach after a constructor has already added it.
        ViewTreeObserver treeObserver = ((Activity) context).getWindow().getDecorView().getViewTreeObserver();
        for (ViewTreeObserver.OnGlobalLayoutListener listener : layoutListeners) {
            treeObserver.removeGlobalOnLayoutListener(listener);
            treeObserver.addOnGlobalLayoutListener(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping every layout listener stops the decor view's observer from calling into this
        // view after it leaves the window; the list is kept for the next attach.
        ViewTreeObserver treeObserver = ((Activity) context).getWindow().getDecorView().getViewTreeObserver();
        for (ViewTreeObserver.OnGlobalLayoutListener listener : layoutListeners) {
            treeObserver.removeGlobalOnLayoutListener(listener);
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public void setDialogConfig(ItemViewCallback config) {
        dialogConfig = config;
    }

    public void setEmojiListener(ProgressListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    public void setInputListener(ViewPairListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setToolItems(List<FunctionItem> toolItems) {
        this.toolItems = toolItems;
    }

    public void setFaces(Map<Integer, ArrayList<String>> faces) {
        this.faces = faces;
    }

    public InputCallback getCallback() {
        return callback;
    }

    public Map<Integer, ArrayList<String>> getFaces() {
        return faces;
    }

    public List<FunctionItem> getToolItems() {
        return toolItems;
    }

    public void hideKeyboard() {
        hideSoftInput(context);
    }

    /**
     * Closes the bottom panel and the keyboard.
     */
    public void collapse() {
        bottomContainer.setVisibility(View.GONE);
        hideSoftInput(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
