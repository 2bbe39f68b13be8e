package cn.talletia.resource;

public final class R {

    public static final class string {
        private string() {}

        public static final int only_one_product_can_be_added = 2131821388;
        public static final int open = 2131821389;
        public static final int original_image = 2131821391;
        public static final int original_ratio = 2131821392;
        public static final int other_account_info_error = 2131821393;
        public static final int other_amounts = 2131821394;
        public static final int other_areas = 2131821395;
        public static final int other_share_community = 2131821396;
        public static final int participate_in_the_auction = 2131821397;
        public static final int participate_in_the_event_to_get_energy_currency_rewards = 2131821398;
        public static final int people_involved_from = 2131821404;
        public static final int people_vote = 2131821405;
        public static final int permanent = 2131821406;
        public static final int permission_to_show_floating_window_has_been_denied = 2131821407;
        public static final int person_profile = 2131821408;
        public static final int phone_change_success = 2131821409;
        public static final int phone_number = 2131821410;
        public static final int photo_album = 2131821411;
        public static final int picture_gif = 2131821437;
        public static final int picture_long = 2131821442;
        public static final int picture_violation = 2131821479;
        public static final int please_add_a_poll_question = 2131821482;
        public static final int please_add_at_least_two_voting_options = 2131821483;
        public static final int please_allow_show_floating_window_permission = 2131821484;
        public static final int please_choose_a_friend = 2131821485;
        public static final int please_choose_feedback_type = 2131821486;
        public static final int please_choose_your_point_of_view_first = 2131821487;
        public static final int please_edit_comment_content = 2131821488;
        public static final int please_edit_imei_and_meid_code = 2131821489;
        public static final int please_edit_imei_code = 2131821490;
        public static final int please_edit_meid_code = 2131821491;
        public static final int please_edit_question = 2131821492;
        public static final int please_edit_right_info = 2131821493;
        public static final int please_enter_content = 2131821494;
        public static final int please_enter_the_content = 2131821495;
        public static final int please_select_topic = 2131821496;
        public static final int please_use_zte_phone = 2131821497;
        public static final int please_vote_again_after_the_event = 2131821498;
        public static final int popular_activities = 2131821499;
        public static final int popular_products = 2131821500;
        public static final int popular_recommendation = 2131821501;
        public static final int popularity = 2131821502;
        public static final int positioning_fails = 2131821503;
        public static final int praise_counts = 2131821504;
        public static final int praised = 2131821505;
        public static final int praised_and_fans = 2131821506;
        public static final int previous_trial_report = 2131821507;
        public static final int price_unit = 2131821508;
        public static final int private_message_friends = 2131821509;
        public static final int product_effect = 2131821510;
        public static final int product_price = 2131821511;
        public static final int public_test_over = 2131821512;
        public static final int pull_black = 2131821513;
        public static final int pull_down_to_refresh_the_list = 2131821514;
        public static final int pull_up_to_load_more = 2131821515;
        public static final int push_setting = 2131821516;
        public static final int quickly_follow_for_exciting_content = 2131821517;
        public static final int reacquire_seconds = 2131821518;
        public static final int read_counts = 2131821519;
        public static final int recommend = 2131821520;
        public static final int recommended_to_you = 2131821521;
        public static final int refining = 2131821522;
        public static final int refresh_loading = 2131821523;
        public static final int register_a_new_product = 2131821524;
        public static final int register_time = 2131821525;
        public static final int register_tips_content = 2131821526;
        public static final int register_tips_title = 2131821527;
        public static final int related_content = 2131821528;
        public static final int related_topic = 2131821529;
        public static final int related_users = 2131821530;
        public static final int release_to_load_more_immediately = 2131821531;
        public static final int release_viewing = 2131821532;
        public static final int remaining = 2131821533;
        public static final int remaining_days = 2131821534;
        public static final int remind_on_your_comment = 2131821535;
        public static final int remind_on_your_content = 2131821536;
        public static final int remind_on_your_dynamic = 2131821537;
        public static final int remove_collection_content_tips = 2131821538;
        public static final int removed_from_the_blacklist = 2131821539;
        public static final int replay = 2131821540;
        public static final int replenish_energy = 2131821541;
        public static final int replied_to_your_comment = 2131821542;
        public static final int report = 2131821543;

        public static final int retained = 2131821545;
        public static final int retrofit_empty = 2131821546;
        public static final int retrofit_empty_private = 2131821547;
        public static final int retrofit_error = 2131821548;
        public static final int retrofit_error_private = 2131821549;
        public static final int retrofit_input_empty = 2131821550;
        public static final int retrofit_input_empty_private = 2131821551;
        public static final int retrofit_none = 2131821552;
        public static final int retrofit_read_error = 2131821553;
        public static final int retrofit_read_error_private = 2131821554;
        public static final int review_about_to_start = 2131821555;
        public static final int review_active_end = 2131821556;
        public static final int review_active_ending = 2131821557;
        public static final int review_all_product = 2131821558;
        public static final int review_apply_end = 2131821560;
        public static final int review_apply_fail = 2131821561;
        public static final int review_apply_product_num = 2131821562;
        public static final int review_apply_success = 2131821563;
        public static final int review_apply_test = 2131821564;
        public static final int review_applying = 2131821565;
        public static final int review_count_more = 2131821566;
        public static final int review_go_heng_ping = 2131821567;
        public static final int review_heng_ping = 2131821568;
        public static final int review_in_trial = 2131821569;
        public static final int review_join_active_num = 2131821570;
        public static final int review_market_price_more = 2131821571;
        public static final int review_now_join = 2131821572;
        public static final int review_processing = 2131821573;
        public static final int review_product_required_places = 2131821574;
        public static final int review_public_test_end = 2131821575;
        public static final int review_send = 2131821576;
        public static final int review_tesly = 2131821577;
        public static final int review_vote = 2131821578;
        public static final int review_vote_title = 2131821579;

        public static final int rule = 2131821580;
        public static final int saturday = 2131821581;
        public static final int save = 2131821582;
        public static final int save_error = 2131821583;
        public static final int save_picture = 2131821584;
        public static final int save_poster = 2131821585;
        public static final int save_success = 2131821586;
        public static final int save_success_tips = 2131821587;
        public static final int save_system_picture = 2131821588;
        public static final int saving = 2131821589;
        public static final int say_something = 2131821590;
        public static final int say_something_nice = 2131821591;
        public static final int scan = 2131821592;
        public static final int scan_download = 2131821593;

        public static final int scan_result = 2131821595;
        public static final int score = 2131821596;
        public static final int search_content = 2131821597;
        public static final int search_content_circle_user = 2131821598;
        public static final int search_content_is_empty = 2131821599;
        public static final int search_delete_all = 2131821600;
        public static final int search_friends = 2131821601;
        public static final int search_look_all = 2131821602;

        public static final int search_more_topic = 2131821604;
        public static final int search_nearby_locations = 2131821605;
        public static final int search_not = 2131821606;
        public static final int search_products = 2131821607;
        public static final int search_records = 2131821608;
        public static final int search_the_product = 2131821609;
        public static final int search_topic = 2131821610;
        public static final int search_user = 2131821611;
        public static final int select_active = 2131821612;
        public static final int select_region = 2131821613;
        public static final int select_section = 2131821614;
        public static final int select_the_tags_of_interest_to_recommend_topics_of_interest_to_you = 2131821615;
        public static final int selected_value = 2131821616;
        public static final int send = 2131821617;
        public static final int send_dynamic = 2131821618;
        public static final int send_gift = 2131821619;
        public static final int sending = 2131821620;
        public static final int sending_failed = 2131821621;
        public static final int setting = 2131821622;
        public static final int setting_about = 2131821623;
        public static final int share = 2131821624;
        public static final int share_community = 2131821625;
        public static final int share_poster = 2131821626;
        public static final int share_success = 2131821627;
        public static final int shared_the_live_broadcast = 2131821634;
        public static final int shield = 2131821635;
        public static final int sign_in = 2131821636;
        public static final int sign_in_every_day_get_benefits_every_day = 2131821637;
        public static final int sign_in_to_agree_and_accept = 2131821638;

        public static final int signed_in_today = 2131821639;

        public static final int sink = 2131821641;
        public static final int sofa_free = 2131821642;
        public static final int sorry_the_original_text_has_been_deleted = 2131821643;

        public static final int stamp = 2131821661;
        public static final int start_chat = 2131821662;
        public static final int start_immediately = 2131821663;
        public static final int start_later = 2131821664;

        public static final int start_save = 2131821667;
        public static final int start_time_empty = 2131821668;
        public static final int starting_date = 2131821669;
        public static final int starting_price = 2131821670;

        public static final int store_profile = 2131821677;
        public static final int submit_a_report = 2131821678;
        public static final int submit_success = 2131821679;
        public static final int submitting = 2131821680;
        public static final int successfully_pulled_black = 2131821681;
        public static final int successfully_share_private_messages = 2131821682;
        public static final int sunday = 2131821683;
        public static final int support_up_to_14_characters = 2131821684;
        public static final int support_up_to_3000_characters = 2131821685;
        public static final int supports_up_to_characters = 2131821686;
        public static final int switching = 2131821687;
        public static final int system_account_no_login = 2131821688;
        public static final int system_account_not_login = 2131821689;
        public static final int system_error = 2131821690;
        public static final int system_maintenance = 2131821691;
        public static final int system_notification = 2131821692;
        public static final int take_pictures = 2131821693;

        public static final int the_content_has_not_been_reviewed_and_cannot_be_collect = 2131821694;
        public static final int the_content_has_not_been_reviewed_and_cannot_be_commented = 2131821695;
        public static final int the_content_has_not_been_reviewed_and_cannot_be_liked = 2131821696;
        public static final int the_content_has_not_been_reviewed_and_cannot_be_pinned = 2131821697;
        public static final int the_content_has_not_been_reviewed_and_cannot_be_shared = 2131821698;
        public static final int the_current_version_is_not_the_latest_please_update_in_time = 2131821699;
        public static final int there_is_no_activity_yet = 2131821700;
        public static final int think_again = 2131821701;
        public static final int third_account_binding_requires_file_read_and_write_permissions_otherwise_it_cannot_be_bound = 2131821702;
        public static final int third_bind_tips = 2131821703;
        public static final int third_unbind_tips = 2131821704;
        public static final int third_unbind_tips_second = 2131821705;
        public static final int this_configuration_requires_restarting_the_app = 2131821706;
        public static final int this_content_is_good_share_it_with_you = 2131821707;
        public static final int this_person_is_very_lazy_and_has_nothing_left = 2131821708;
        public static final int this_user_does_not_exist = 2131821709;
        public static final int this_user_has_not_publish = 2131821710;

        public static final int thursday = 2131821711;
        public static final int ticket = 2131821712;
        public static final int tips = 2131821713;

        public static final int to_be_obtained = 2131821716;
        public static final int to_be_perfect = 2131821717;
        public static final int to_bind = 2131821718;

        public static final int to_join = 2131821720;

        public static final int toast_cannot_be_commented = 2131821722;
        public static final int toast_cannot_be_like = 2131821723;
        public static final int toast_cannot_be_share = 2131821724;
        public static final int toast_choose_at_least_three_labels = 2131821725;
        public static final int toast_comments_cannot_be_empty = 2131821726;
        public static final int toast_comments_cannot_exceed_30_words = 2131821727;
        public static final int toast_delete_success = 2131821728;
        public static final int toast_email_format_error = 2131821729;
        public static final int toast_get_verification_code_success = 2131821730;
        public static final int toast_login_successful = 2131821731;
        public static final int toast_obtaining_user_information_is_abnormal_please_try_again = 2131821732;
        public static final int toast_phone_format_error = 2131821733;

        public static final int toast_please_allow_show_floating_window_permission = 2131821735;
        public static final int toast_please_enable_location_permission = 2131821736;
        public static final int toast_please_enter_6_20_characters = 2131821737;
        public static final int toast_please_enter_the_correct_phone_number = 2131821738;
        public static final int toast_please_enter_the_quantity_1_1000 = 2131821739;
        public static final int toast_please_enter_your_vaild_email = 2131821740;
        public static final int toast_please_tick_first_read_and_agree_to_the_relevant_agreement = 2131821741;

        public static final int toast_publish_fail = 2131821743;
        public static final int toast_publish_ing = 2131821744;
        public static final int toast_publish_success = 2131821745;
        public static final int toast_publish_tips = 2131821746;
        public static final int toast_report_success = 2131821747;
        public static final int toast_the_network_is_abnormal_please_try_again = 2131821748;
        public static final int toast_the_passwords_are_inconsistent = 2131821749;
        public static final int toast_unpublished_works_cannot_be_commented = 2131821750;
        public static final int toast_verification_code_error = 2131821751;
        public static final int toast_you_are_late_the_live_broadcast_is_over = 2131821752;
        public static final int today_morning = 2131821753;
        public static final int top = 2131821754;
        public static final int topic = 2131821755;
        public static final int topic_all = 2131821756;
        public static final int topic_and_hot = 2131821757;
        public static final int topic_cancel_join = 2131821758;
        public static final int topic_cancel_join_sure = 2131821759;
        public static final int topic_discuss = 2131821760;
        public static final int topic_edit = 2131821761;
        public static final int topic_find = 2131821762;
        public static final int topic_find_topic = 2131821763;
        public static final int topic_hot_list = 2131821764;
        public static final int topic_info = 2131821765;
        public static final int topic_joined_num = 2131821766;
        public static final int topic_my_join = 2131821767;
        public static final int topic_my_manage = 2131821768;
        public static final int topic_name = 2131821769;
        public static final int topic_not_find = 2131821770;
        public static final int topic_people_discuss = 2131821771;

        public static final int topic_recommend = 2131821772;
        public static final int topic_square = 2131821773;

        public static final int topics_that_may_be_of_interest = 2131821775;
        public static final int trial_product_number = 2131821776;
        public static final int trials = 2131821777;
        public static final int tuesday = 2131821778;
        public static final int turn_off_auto_play = 2131821779;
        public static final int turn_on = 2131821780;
        public static final int turn_on_push_notifications_to_check_and_receive_messages_in_time = 2131821781;

        public static final int un_support_bind = 2131821791;
        public static final int unbind_fail = 2131821792;
        public static final int unbind_successfully = 2131821793;
        public static final int unblock_black = 2131821794;
        public static final int unbound = 2131821795;
        public static final int unfollow = 2131821796;
        public static final int unjoin = 2131821797;
        public static final int unpink = 2131821798;

        public static final int update_collection_title = 2131821799;

        public static final int upload_failed_please_try_again = 2131821800;
        public static final int use_my_invitation_code = 2131821801;
        public static final int use_net = 2131821802;
        public static final int use_net_no_tip = 2131821803;
        public static final int user_account_or_code_error = 2131821804;
        public static final int user_agreement_and_privacy_policy = 2131821805;
        public static final int user_article_num = 2131821806;
        public static final int user_content_and_share = 2131821807;
        public static final int user_has_product = 2131821808;
        public static final int user_ip_location = 2131821809;
        public static final int user_module_agreement = 2131821810;
        public static final int user_module_privacy_policy = 2131821811;
        public static final int user_module_privacy_policy_core = 2131821812;
        public static final int user_praised_and_fans = 2131821813;
        public static final int user_service = 2131821814;
        public static final int user_withdrew_a_message = 2131821815;
        public static final int verification_code = 2131821816;
        public static final int verify_email = 2131821817;
        public static final int verify_password = 2131821818;
        public static final int video = 2131821819;
        public static final int video_is_uploading = 2131821820;
        public static final int video_setting = 2131821821;
        public static final int video_uploaded = 2131821822;
        public static final int view_all = 2131821823;
        public static final int view_comments = 2131821824;
        public static final int view_details = 2131821825;
        public static final int view_public_test_report = 2131821826;
        public static final int view_this_dynamic = 2131821827;
        public static final int vote = 2131821828;
        public static final int vote_end = 2131821829;
        public static final int vote_successful_let_us_said = 2131821830;
        public static final int vote_successfully = 2131821831;
        public static final int voted = 2131821832;
        public static final int voting_has_closed = 2131821833;
        public static final int voting_type = 2131821834;
        public static final int voting_validity_period = 2131821835;
        public static final int wait_for_your_seat_come_and_join = 2131821836;
        public static final int wechat = 2131821837;
        public static final int wednesday = 2131821838;
        public static final int weibo = 2131821839;
        public static final int welcome_come_send_your_the_first_dynamic = 2131821840;
        public static final int what_is_a_wish_card = 2131821841;
        public static final int when_turned_on_dark_mode_is_turned_on_or_off_following_the_system = 2131821842;
        public static final int where_are_you = 2131821843;
        public static final int who_is_article = 2131821844;
        public static final int who_is_dynamic = 2131821845;

        public static final int who_is_poster = 2131821846;
        public static final int who_is_video = 2131821847;
        public static final int wifi = 2131821848;
        public static final int winning_places = 2131821849;
        public static final int wish_card = 2131821850;
        public static final int wish_card_num = 2131821851;
        public static final int with_days = 2131821852;
        public static final int withdraw = 2131821853;
        public static final int word_count_has_reached_the_limit = 2131821854;
        public static final int work_from = 2131821855;
        public static final int work_report = 2131821856;
        public static final int works = 2131821857;
        public static final int works_count = 2131821858;
        public static final int write_down_your_thoughts_at_the_moment = 2131821859;
        public static final int writing_data = 2131821860;

        public static final int you_can_add_products = 2131821866;
        public static final int you_can_add_vote = 2131821867;
        public static final int you_have_no_fans_yet = 2131821868;
        public static final int you_have_no_new_news = 2131821869;
        public static final int you_have_voted = 2131821870;
        public static final int you_haven_not_followed_anyone_yet = 2131821871;
        public static final int you_havent_blocked_others = 2131821872;
        public static final int you_havent_filled_in_your_profile_yet = 2131821873;
        public static final int you_havent_followed_anyone_yet = 2131821874;
        public static final int you_havent_published_your_work_yet = 2131821875;
        public static final int you_not_follow_anyone = 2131821876;
        public static final int you_withdrew_a_message = 2131821877;
        public static final int your_energy_is_insufficient = 2131821878;
    }

    public static final class style {
        private style() {}

        public static final int TabLayoutTextStyle = 2131886396;
        public static final int button_border = 2131886841;
        public static final int button_border_fixed = 2131886842;
        public static final int button_fill = 2131886843;
        public static final int button_fill_fixed = 2131886844;
        public static final int custom_dialog2 = 2131886847;
        public static final int font_medium = 2131886851;
        public static final int font_roboto_medium = 2131886852;

        public static final int picker_view_scale_anim = 2131886861;
        public static final int picker_view_slide_anim = 2131886862;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] RecyclerViewPager = {
                2130969434, 2130969435, 2130969436, 2130969437, 2130969438
        };
        public static final int RecyclerViewPager_rvp_flingFactor = 0;
        public static final int RecyclerViewPager_rvp_inertia = 1;
        public static final int RecyclerViewPager_rvp_millisecondsPerInch = 2;
        public static final int RecyclerViewPager_rvp_singlePageFling = 3;
        public static final int RecyclerViewPager_rvp_triggerOffset = 4;
    }
}
