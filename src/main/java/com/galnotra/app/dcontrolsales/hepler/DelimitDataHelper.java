/*
 * Edits one custom data field of a customer through an input or choice dialog matched to its
 * DelimitType. Each variant first fetches the field's definition from the server by its custom
 * title id and builds the dialog from that reply. It then writes the user's answer back into the
 * same DelimitData object and notifies the optional listener. Nothing shows until the request
 * succeeds, and the listener receives the mutated object itself.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.baidaojuhe.library.baidaolibrary.entity.Answer;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.dialog.InputDialog;
import com.galnotra.app.dcontrolsales.dialog.MultiSelectionDialog;
import com.galnotra.app.dcontrolsales.entity.CustomData;
import com.galnotra.app.dcontrolsales.entity.DelimitCustomDataDetail;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DelimitDataHelper {

    /**
     * Dispatches on the type, with one case for each of the enum's four values.
     */
    public static void show(
            @NonNull IContext context,
            CustomData.DelimitData delimitData,
            @NonNull DelimitType delimitType,
            @Nullable OnSelectedListener listener) {
        switch (delimitType) {
            case SINGLE_LINE_INPUT:
                onSingleLineInput(context, delimitData, delimitType, listener);
                break;
            case MULTI_LINE_INPUT:
                onMultiLineInput(context, delimitData, delimitType, listener);
                break;
            case SINGLE_SELECTION:
                onSingleSelection(context, delimitData, delimitType, listener);
                break;
            case MULTI_SELECTION:
                onMultiSelection(context, delimitData, delimitType, listener);
                break;
        }
    }

    private static void onSingleLineInput(
            @NonNull IContext context,
            CustomData.DelimitData delimitData,
            @NonNull DelimitType delimitType,
            @Nullable OnSelectedListener listener) {
        // The title and hint come from the fetched definition. The current value prefilled in the
        // box comes from the DelimitData itself.
        HttpMethods.getDelimitCustomDataDetail(
                context,
                delimitData.getCustomTitleId(),
                delimitCustomDataDetail -> {
                    // Single-line and multi-line input differ only in the two numbers passed to
                    // InputDialog.
                    InputDialog inputDialog = new InputDialog(context.getContext(), 100, 1);
                    inputDialog.setTitle(delimitCustomDataDetail.getCustomTitle());
                    inputDialog.setContent(delimitData.getDataDetail());
                    inputDialog.setHint(delimitCustomDataDetail.getCustomTips());
                    inputDialog.show();
                    // The saved text is written to both customerInputData and dataDetail, so the
                    // display text matches what was entered.
                    inputDialog.setOnInputSavedListener((dialog, text) -> {
                        delimitData.setCustomerInputData(text.toString());
                        delimitData.setDataDetail(text.toString());

                        if (listener != null) {
                            listener.onSelected(delimitType, delimitData);
                        }
                    });
                });
    }

    private static void onMultiLineInput(
            @NonNull IContext context,
            CustomData.DelimitData delimitData,
            @NonNull DelimitType delimitType,
            @Nullable OnSelectedListener listener) {
        HttpMethods.getDelimitCustomDataDetail(
                context,
                delimitData.getCustomTitleId(),
                delimitCustomDataDetail -> {
                    InputDialog inputDialog = new InputDialog(context.getContext(), 500, 6);
                    inputDialog.setTitle(delimitCustomDataDetail.getCustomTitle());
                    inputDialog.setContent(delimitData.getDataDetail());
                    inputDialog.setHint(delimitCustomDataDetail.getCustomTips());
                    inputDialog.show();
                    inputDialog.setOnInputSavedListener((dialog, text) -> {
                        delimitData.setCustomerInputData(text.toString());
                        delimitData.setDataDetail(text.toString());

                        if (listener != null) {
                            listener.onSelected(delimitType, delimitData);
                        }
                    });
                });
    }

    private static void onSingleSelection(
            @NonNull IContext context,
            CustomData.DelimitData delimitData,
            @NonNull DelimitType delimitType,
            @Nullable OnSelectedListener listener) {
        HttpMethods.getDelimitCustomDataDetail(
                context,
                delimitData.getCustomTitleId(),
                delimitCustomDataDetail -> {
                    List<DelimitCustomDataDetail.CustomerDataCustomDetail> customerDataCustomDetails = delimitCustomDataDetail.getCustomerDataCustomDetails();
                    // With no options, no dialog appears and the listener is never called.
                    if (customerDataCustomDetails == null || customerDataCustomDetails.isEmpty()) {
                        return;
                    }

                    BottomOpsDialog dialog = new BottomOpsDialog(context.getContext());
                    // Labels are added in list order, so the clicked position indexes straight
                    // back into customerDataCustomDetails.
                    dialog.addAll(Stream.of(customerDataCustomDetails)
                            .map(DelimitCustomDataDetail.CustomerDataCustomDetail::getCustomDetailTitle)
                            .collect(Collectors.toList()));
                    dialog.show();
                    dialog.setOnItemClickListener((d, v, position) -> {
                        DelimitCustomDataDetail.CustomerDataCustomDetail customDataCustomDetail = customerDataCustomDetails.get(position);
                        // A single choice replaces any earlier ids with a one-element list and
                        // sets the display text to the chosen title.
                        delimitData.setDataDetailIds(Collections.singletonList(customDataCustomDetail.getCustomDataDetailId()));
                        delimitData.setDataDetail(customDataCustomDetail.getCustomDetailTitle());

                        if (listener != null) {
                            listener.onSelected(delimitType, delimitData);
                        }
                    });
                });
    }

    private static void onMultiSelection(
            @NonNull IContext context,
            CustomData.DelimitData delimitData,
            @NonNull DelimitType delimitType,
            @Nullable OnSelectedListener listener) {
        HttpMethods.getDelimitCustomDataDetail(
                context,
                delimitData.getCustomTitleId(),
                delimitCustomDataDetail -> {
                    List<DelimitCustomDataDetail.CustomerDataCustomDetail> customerDataCustomDetails = delimitCustomDataDetail.getCustomerDataCustomDetails();
                    if (customerDataCustomDetails == null || customerDataCustomDetails.isEmpty()) {
                        return;
                    }

                    // LinkedHashMap keeps the server's option order for the dialog while letting
                    // chosen ids be looked up. A repeated id keeps its first position but holds
                    // the later option's answer.
                    Map<String, Answer> answerMap = new LinkedHashMap<>();
                    Stream.of(customerDataCustomDetails).forEach(customDataCustomDetail -> {
                        String customDataDetailId = customDataCustomDetail.getCustomDataDetailId();
                        Answer answer = new Answer();
                        answer.setId(customDataDetailId);
                        answer.setContent(customDataCustomDetail.getCustomDetailTitle());
                        answerMap.put(customDataDetailId, answer);
                    });

                    // Preselect the answers already chosen for this data
                    List<Answer> selectedItems = new ArrayList<>();
                    // Stored ids that are missing from the current options are skipped, and each
                    // answer is added only once. For example, ids [x, x, z] with only x offered
                    // preselect just x.
                    List<String> dataDetailIds = delimitData.getDataDetailIds();
                    if (dataDetailIds != null && !dataDetailIds.isEmpty()) {
                        Stream.of(dataDetailIds).forEach(dataDetailId -> {
                            Answer answer = answerMap.get(dataDetailId);
                            if (answer != null && !selectedItems.contains(answer)) {
                                selectedItems.add(answer);
                            }
                        });
                    }

                    // The dialog lists the map's values, which keep the server's order.
                    MultiSelectionDialog dialog = new MultiSelectionDialog(context.getContext(), answerMap.values());
                    dialog.setTitle(delimitCustomDataDetail.getCustomTitle());
                    dialog.setSelectedItems(selectedItems);
                    dialog.show();
                    dialog.setOnMultiSelectedListener((d, answers) -> {
                        // The new selection replaces the stored ids in the order the dialog
                        // returns them. Utils.insert builds the display text from each answer's
                        // content with a comma separator.
                        delimitData.setDataDetailIds(Stream.of(answers).map(Answer::getId).collect(Collectors.toList()));
                        delimitData.setDataDetail(Utils.insert(answers, Answer::getContent, ","));

                        if (listener != null) {
                            listener.onSelected(delimitType, delimitData);
                        }
                    });
                });
    }

    /**
     * Called after a dialog's answer has been written into delimitData, along with the type that
     * produced it.
     */
    public interface OnSelectedListener {
        void onSelected(DelimitType delimitType, CustomData.DelimitData delimitData);
    }

    /**
     * Chooses which dialog show opens for a field.
     */
    public enum DelimitType {
        SINGLE_LINE_INPUT,
        MULTI_LINE_INPUT,
        SINGLE_SELECTION,
        MULTI_SELECTION,
    }
}
