package resources;

import com.britetro.nexatv.R;

/** R.layout under the name its importers use. */
public final class Layouts {
    public static final int activity_movie_info = R.layout.activity_movie_info;
}
