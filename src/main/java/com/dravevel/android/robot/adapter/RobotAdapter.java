/*
 * Builds the chat list adapter, choosing one of two layouts per message by isMe, and wires the tag
 * buttons to the question cloud. Checking a tag calls showQuestions, which fetches that tag's
 * questions and fills the TagCloudView. Tapping a word passes the matching question's fields to
 * RobotActivity.findAnswer.
 */
package com.dravevel.android.robot.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravevel.android.adapter.CommonAdapter.MultiItemCommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.MultiItemTypeSupport;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.robot.entity.Robot;
import com.dravevel.android.robot.entity.TagConfig;
import com.dravevel.android.robot.ui.RobotActivity;
import com.dravevel.android.robot.view.cloud.ui.TagCloudView;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The robot chat's rows and tags: the member's bubbles and the robot's (with its link), and the
 * tag buttons whose questions fill the tag cloud; a picked question is answered in the chat.
 */
public class RobotAdapter {

    public static MultiItemCommonAdapter<Robot> getChatsAdapter(Context context, ArrayList<Robot> chats) {
        return new MultiItemCommonAdapter<Robot>(context, chats, new MultiItemTypeSupport<Robot>() {
            @Override
            public int getLayoutId(int position, Robot robot) {
                return robot.isMe() ? R.layout.item_robot_me : R.layout.item_robot_reply;
            }

            @Override
            public int getViewTypeCount() {
                // Must stay 2 and match getItemViewType, which returns only 0 or 1, so each layout
                // gets its own recycled views.
                return 2;
            }

            @Override
            public int getItemViewType(int position, Robot robot) {
                return robot.isMe() ? 0 : 1;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, final Robot robot) {
                // the greeting comes as the robot's name, answers as content
                holder.setText(R.id.robot_chat_text, robot.getRobotName() != null ? robot.getRobotName() : robot.getContent());
                if (!robot.isMe()) {
                    // The link is shown only when Utils.isnotNull accepts the url; rows are
                    // recycled, so visibility is set every time rather than only when a url is
                    // present.
                    holder.setVisible(R.id.robot_chat_link, Utils.isnotNull(robot.getUrl()));
                    holder.setText(R.id.robot_chat_link, robot.getUrlTitle());
                    // Opens the url in whatever app handles ACTION_VIEW; the listener is attached
                    // even while the link is hidden, where it cannot be tapped.
                    holder.setOnClickListener(R.id.robot_chat_link, v -> mContext.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(robot.getUrl()))));
                }
            }
        };
    }

    /** Adds a button per tag to the group; picking one shows the tag's questions in the cloud. */
    public static void addTags(Context context, ArrayList<TagConfig> tags, RadioGroup group, final TagCloudView cloud) {
        for (TagConfig tag : tags) {
            RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_robot_tag, group, false);
            // A fresh view id per button lets the RadioGroup track which one is checked and find
            // it again in the listener below.
            button.setId(View.generateViewId());
            button.setText(tag.getName());
            // The TagConfig rides on the button so the listener can recover it without a lookup.
            button.setTag(tag);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton button = radioGroup.findViewById(checkedId);
            // clearCheck() on a page change reports the old button, unchecked, then -1
            if (button != null && button.isChecked()) {
                showQuestions((TagConfig) button.getTag(), cloud);
            }
        });
    }

    private static void showQuestions(TagConfig tag, final TagCloudView cloud) {
        RequestData.findQuestionByType(tag.getId(), new Reply(null) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                // The list is captured by the click listener below, so a tapped position indexes
                // the same order as the words passed to setTags.
                final List<JSONObject> questions = new ArrayList<>();
                fill(questions, reply);
                List<String> words = new ArrayList<>();
                for (JSONObject question : questions) {
                    // optString yields an empty string when a question lacks the key, so the cloud
                    // still gets one word per entry.
                    words.add(question.optString("question"));
                }
                cloud.setTags(words);
                // Each reply replaces both the cloud's words and its listener, keeping the two in
                // step.
                cloud.setOnTagClickListener(position -> {
                    JSONObject q = questions.get(position);
                    RobotActivity.findAnswer(q.optString("question"), q.optString("answer"), q.optString("content"),
                            q.optString("url"), q.optString("urlTitle"));
                });
            }
        });
    }
}
