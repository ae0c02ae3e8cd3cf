package resources;

import com.britetro.nexatv.R;

public final class Layouts {
    public static final int activity_movie_info = R.layout.activity_movie_info;
}
