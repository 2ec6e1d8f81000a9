/*
 * Shows a bottom-anchored dialog with a message and one action button, and reports how it closed
 * through onDismiss. The lifecycle fixes the order: onCreate applies the style, onCreateView
 * inflates the binding that onViewCreated fills and wires, and onActivityCreated sizes the window.
 * The position field is the only state shared by the click handlers and onDismiss.
 */
package com.dalrarel.ui.payment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dalrarel.R
import com.dalrarel.databinding.BottomsheetPlaceOrderBinding
import com.dalrarel.utility.setSafeOnClickListener
import android.content.DialogInterface

/**
 * Shown as a dialog pinned to the screen bottom. Its only result is the position code passed to
 * listener when it is dismissed. Every argument has a default, so the sheet can be rebuilt after
 * rotation or a process restore; a rebuilt sheet has no listener and dismissing it reports nothing.
 */
class PaymentBottomSheet(var listener: OnCancelListener? = null, val message: String = "") : DialogFragment() {

    private lateinit var mBinding: BottomsheetPlaceOrderBinding
    /**
     * Stays 0 unless the track button is tapped while message is empty; that sets 2 before
     * dismiss, so onDismiss reads 2.
     */
    var position = 0

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including back press and outside touch since the sheet is
        // cancelable, so those report 0.
        listener?.onCancel(position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, when the dialog window exists; the transparent background drops
        // the default dialog frame.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Copies the current attributes so only size and gravity change.
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window.attributes)
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        wlp.gravity = Gravity.BOTTOM

        window.attributes = wlp

        dialog!!.setCancelable(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_place_order, container, false)

        return mBinding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        this.isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a message, its text is shown and the button reads as OK; an empty message keeps the
        // layout's own texts.
        if (message.isNotEmpty()) {
            mBinding.tvPaymentBottomSheetMessage.text = message
            mBinding.tvPaymentBottomSheetTrack.text = resources.getString(R.string.dialog_ok)
        }

        mBinding.viewBottomSheet.setSafeOnClickListener {
            dismiss()
        }

        // With a message, this tap reports 0 like the background tap.
        mBinding.tvPaymentBottomSheetTrack.setSafeOnClickListener {
            if (message.isEmpty())
                position = 2

            dismiss()
        }
    }

    interface OnCancelListener{
        fun onCancel(position: Int)
    }
}
