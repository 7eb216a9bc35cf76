/*
 * Maps a numeric reason code for leaving, or failing to join or create, a conference to a
 * localized message string. leaveClassMessage tests the code against a chain of long literals,
 * picks one string resource and resolves it through the application context. Codes that match
 * nothing fall back to the connect-failed message, so the method never needs a null or empty
 * result for an unknown code.
 */
package com.velrivo.live.utils.util;

import com.velrivo.live.App;
import com.velrivo.live.R;

import java.util.Locale;

/**
 * Only static members; no state is kept between calls.
 */
public class ErrorMessageUtil {


    /**
     * 离开会议原因
     *
     * @param reason
     * @return
     */
    public static String leaveClassMessage(long reason) {
        // This is the result for any reason not listed below, including 0 and negative values.
        int errorMessageRes = R.string.conf_leave_conf_reason_connect_failed;
        // The literals are compared as long values, and none appears twice, so the order of the
        // branches does not change the result. Several codes share one message. For example,
        // ...902095 and ...902118 both give db_conn_broken, and ...941910, ...902122 and
        // 8589984899 all give web_max_client_num_in_meeting. Likewise ...941912 and ...941918 both
        // give meeting_is_closed, and ...902091 and ...902123 both give duplicate_uid. Adding a
        // code means adding one more else-if, or one more || term to an existing branch.
        if (12884902092L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_serv_licence_expire;
        else if (12884902093L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_max_concurrent_meeting_num;
        else if (12884902094L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_max_concurrent_client_num;
        else if (12884902095L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_db_conn_broken;
        else if (12884902096L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_version_not_match;
        else if (12884902098L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_meeting_id_not_found;
        else if (12884902114L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_db_meeting_open_1;
        else if (12884902115L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_db_meeting_open_2;
        else if (12884902116L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_db_user_join_1;
        else if (12884902117L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_db_user_join_2;
        else if (12884902118L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_db_conn_broken;
        else if (12884941908L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_no_result_set;
        else if (12884941909L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_meeting_num;
        else if (12884941910L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_client_num_in_meeting;
        else if (12884902122L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_client_num_in_meeting;
        else if (12884941911L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_client_num_in_site;
        else if (12884941912L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_meeting_is_closed;
        else if (12884941918L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_meeting_is_closed;
        else if (12884941913L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_wait_for_host;
        else if (12884941914L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_wrong_join_time;
        else if (12884941915L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_meeting_key_not_exist;
        else if (12884941916L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_bystander_num_in_meeting;
        else if (12884941917L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_bystander_num_in_site;
        else if (12884902091L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_duplicate_uid;
        else if (12884902123L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_duplicate_uid;

        else if (8589984596L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_identify_error;
        else if (8589984600L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_join_params;
        else if (8589984601L == reason || 8589984603L == reason || 8589984895L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_conf_over;
        else if (8589984602L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_meeting_id_not_exit;

        else if (8589984893L == reason)
            errorMessageRes = R.string.create_conf_you_already_in_conf;
        else if (8589984894L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_anonymous_cannot_join;
        else if (8589984896L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_conf_lock;
        else if (8589984897L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_conf_has_no_start;
        else if (8589984898L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_conf_site_amount;
        else if (8589984899L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_web_max_client_num_in_meeting;
        else if (8589984900L == reason)
            errorMessageRes = R.string.web_join_conf_fail_reason_conf_pwd_error;
        else if (8589984695L == reason)
            errorMessageRes = R.string.create_conf_conf_num_is_full;
        else if (8589984693L == reason)
            errorMessageRes = R.string.create_conf_user_is_locked;
        else if (8589984694L == reason)
            errorMessageRes = R.string.create_conf_you_can_not_create_conf;
        else if (4294967302L == reason || 12884902121L == reason)
            errorMessageRes = R.string.conf_leave_conf_reason_attendee_kick;
        // The resource text is passed as the argument to "%s", not as the format, so any percent
        // sign inside the message is returned unchanged. The lookup goes through
        // App.getLiveApplicationContext(), so the language follows that context's resource
        // configuration.
        return String.format(Locale.getDefault(), "%s", App.getLiveApplicationContext().getString(errorMessageRes));
    }


}
