/*
 * Builds an AlertDialog with one radio-button section per track type that the selector's current
 * mapping offers, and applies the choices to that DefaultTrackSelector when OK is pressed. create
 * stores the selector and a dismiss listener in fields. onCreateDialog collects the playable
 * tracks with tracksOfType, builds a Section for each non-empty type and preselects what the
 * current parameters say. apply turns each section's choice into an override and a disabled flag.
 * The fields are not saved, so a dialog the system recreates dismisses itself.
 */
package com.britetro.nexatv.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.britetro.nexatv.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the video, audio and subtitle track the player's DefaultTrackSelector plays:
 * automatic choice, one track of the stream, or (subtitles) none.
 */
public class TrackSelectionDialog extends DialogFragment {
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};
    /**
     * Both markers are negative so they cannot clash with a track's position, which starts at 0.
     */
    private static final int AUTO = -1;
    private static final int OFF = -2;

    /**
     * Set only by create; a fragment restored from saved state has these null.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    private final List<Section> sections = new ArrayList<>();

    /** True when the selector's current stream has a video, audio or subtitle track to choose. */
    public static boolean hasContent(DefaultTrackSelector trackSelector) {
        if (trackSelector == null || trackSelector.getCurrentMappedTrackInfo() == null) {
            return false;
        }
        for (int type : TRACK_TYPES) {
            if (!tracksOfType(trackSelector.getCurrentMappedTrackInfo(), type).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector,
                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /** The groups of this type that the renderers can play, with each group's track indices. */
    private static List<Track> tracksOfType(MappingTrackSelector.MappedTrackInfo info, int type) {
        List<Track> tracks = new ArrayList<>();
        // Every renderer of the type contributes, so tracks of two audio renderers end up in one
        // list; tracks not reported as FORMAT_HANDLED are left out.
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) != type) {
                continue;
            }
            TrackGroupArray groups = info.getTrackGroups(renderer);
            for (int group = 0; group < groups.length; group++) {
                for (int track = 0; track < groups.get(group).length; track++) {
                    if (info.getTrackSupport(renderer, group, track) == C.FORMAT_HANDLED) {
                        // The Track keeps the group and the index inside it, which is what a
                        // TrackSelectionOverride needs.
                        tracks.add(new Track(groups.get(group), track));
                    }
                }
            }
        }
        return tracks;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (trackSelector == null || trackSelector.getCurrentMappedTrackInfo() == null) {
            // Recreated without its player: nothing to choose from.
            setShowsDialog(false);
            // setShowsDialog(false) stops the fragment from showing the dialog, and the
            // loss-allowing dismiss works even after state was saved; a Dialog must still be
            // returned.
            dismissAllowingStateLoss();
            return builder.create();
        }
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        for (int type : TRACK_TYPES) {
            List<Track> tracks = tracksOfType(trackSelector.getCurrentMappedTrackInfo(), type);
            if (!tracks.isEmpty()) {
                sections.add(new Section(type, tracks, content, parameters));
            }
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(content);
        // Cancel has no listener, so the parameters stay as they were.
        return builder.setView(scrollView)
                .setPositiveButton(R.string.live_ok, (dialog, which) -> apply())
                .setNegativeButton(R.string.live_cancel, null)
                .create();
    }

    private void apply() {
        // Building on the current parameters keeps every setting not touched below.
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        for (Section section : sections) {
            int choice = section.choice();
            // Clearing first means Auto leaves no override of the type. The disabled flag is true
            // only for Off, so picking Auto or a track turns subtitles back on, and video and
            // audio, which offer no Off, are always enabled.
            builder.clearOverridesOfType(section.type);
            builder.setTrackTypeDisabled(section.type, choice == OFF);
            // A choice of 0 or more is a position in section.tracks, whose Track supplies the
            // group and the index.
            if (choice >= 0) {
                Track track = section.tracks.get(choice);
                builder.setOverrideForType(new TrackSelectionOverride(track.group, track.index));
            }
        }
        trackSelector.setParameters(builder);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; it runs after the fragment's own dismiss handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private static final class Track {
        final TrackGroup group;
        final int index;

        Track(TrackGroup group, int index) {
            this.group = group;
            this.index = index;
        }

        /**
         * Name first (label, else language), then size, channels and kbps, comma-joined. Example:
         * language "en", 2 channels, bitrate 128000 gives "en, 2 ch, 128 kbps"; 1920 by 1080 at
         * 5000000 gives "1920×1080, 5000 kbps". With nothing known it falls back to the index plus
         * one, e.g. "3".
         */
        String label() {
            Format format = group.getFormat(index);
            StringBuilder label = new StringBuilder();
            if (format.label != null) {
                label.append(format.label);
            } else if (format.language != null) {
                label.append(format.language);
            }
            if (format.width > 0 && format.height > 0) {
                label.append(label.length() > 0 ? ", " : "").append(format.width).append('×').append(format.height);
            }
            if (format.channelCount > 0) {
                label.append(label.length() > 0 ? ", " : "").append(format.channelCount).append(" ch");
            }
            if (format.bitrate > 0) {
                label.append(label.length() > 0 ? ", " : "").append(format.bitrate / 1000).append(" kbps");
            }
            return label.length() > 0 ? label.toString() : String.valueOf(index + 1);
        }
    }

    /** One track type: a heading and a radio group of Auto, Off (subtitles) and each track. */
    private final class Section {
        final int type;
        final List<Track> tracks;
        final RadioGroup group;
        /** The choice of each radio button, in order: AUTO, OFF or a track's position in tracks. */
        private final List<Integer> choices = new ArrayList<>();

        /**
         * Auto is checked by default. Off replaces it when the type is disabled, and a track whose
         * group override lists its index replaces either; since checked is overwritten in order,
         * the last match wins.
         */
        Section(int type, List<Track> tracks, LinearLayout content, DefaultTrackSelector.Parameters parameters) {
            this.type = type;
            this.tracks = tracks;
            TextView heading = new TextView(requireContext());
            heading.setText(type == C.TRACK_TYPE_VIDEO ? R.string.live_track_video
                    : type == C.TRACK_TYPE_AUDIO ? R.string.live_track_audio : R.string.live_track_text);
            content.addView(heading);
            group = new RadioGroup(requireContext());
            content.addView(group);
            int checked = addChoice(AUTO, getString(R.string.live_track_auto));
            if (type == C.TRACK_TYPE_TEXT) {
                int off = addChoice(OFF, getString(R.string.live_track_off));
                if (parameters.disabledTrackTypes.contains(type)) {
                    checked = off;
                }
            }
            for (int i = 0; i < tracks.size(); i++) {
                Track track = tracks.get(i);
                int id = addChoice(i, track.label());
                // Overrides are keyed by TrackGroup, so the tracks of one group share an entry,
                // and its trackIndices decide which track is marked.
                TrackSelectionOverride override = parameters.overrides.get(track.group);
                if (override != null && override.trackIndices.contains(track.index)) {
                    checked = id;
                }
            }
            group.check(checked);
        }

        private int addChoice(int choice, String text) {
            RadioButton button = new RadioButton(requireContext());
            // A generated id lets RadioGroup.check work with buttons made in code and keeps the
            // ids unique across sections.
            button.setId(View.generateViewId());
            button.setText(text);
            group.addView(button);
            // choices grows in the same order as the group's children, so a child index maps
            // straight to its choice.
            choices.add(choice);
            return button.getId();
        }

        int choice() {
            // With nothing checked the id is -1, so findViewById gives null, indexOfChild gives -1
            // and the result is AUTO.
            int checked = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
            return checked < 0 ? AUTO : choices.get(checked);
        }
    }
}
