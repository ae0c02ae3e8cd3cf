package res;

import com.britetro.nexatv.R;

public final class ResourceStrings {
    public static final int add = R.string.add;
    public static final int add_category_message = R.string.add_category_message;
    public static final int add_this_category = R.string.add_this_category;
    public static final int enter_the_password = R.string.enter_the_password;
    public static final int incorrect_password = R.string.incorrect_password;
    public static final int password_set_up_successfully = R.string.password_set_up_successfully;
    public static final int passwords_cannot_be_empty_please_try_again = R.string.passwords_cannot_be_empty_please_try_again;
    public static final int passwords_do_not_match_please_try_again = R.string.passwords_do_not_match_please_try_again;
    public static final int the_minimum_characters_for_the_password_should_be_5 = R.string.the_minimum_characters_for_the_password_should_be_5;
    public static final int transition_name = R.string.transition_name;
}
