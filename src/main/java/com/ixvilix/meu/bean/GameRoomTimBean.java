/*
 * Holds one game-room event: an integer code and a DataBean whose many optional parts are each a
 * small nested bean. Apart from PunishmentBean.chose and GiftBean.gift_num, the fields only have
 * getters, so their values come from the decoded JSON. A part missing from the event stays null
 * and a missing number stays 0. Callers pick the part that matches the code and must null-check
 * it. Field names equal the payload keys as written, so renaming a field stops it from being
 * filled.
 */
package com.ixvilix.meu.bean;

import java.util.List;

/**
 * 游戏房间事件：以 IM 文本（JSON，以 {"code": 开头）发到房间群，按 code 区分
 */
public class GameRoomTimBean {
    /**
     * Selects the event kind; 0 when the key is absent.
     */
    private int code;
    /**
     * Null when the payload has no data object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each part is optional; usually one event fills only the parts its code needs, so all the
     * others are null.
     */
    public static class DataBean {
        private String content;
        /**
         * Users the event is aimed at, as a list of ids; null when absent.
         */
        private List<TargetUserBean> target_user;
        private DeleteBean delete;
        private PunishmentBean pulishment;
        private SgsSubject sgs_subject;
        private SmSentence sm_sentence;
        private SmVoteBean sm_vote;
        private SubjectBean subject;
        /**
         * complete, refresh_room_info and vote_result share ContentBean, so they differ only by
         * key and each carries one content string.
         */
        private ContentBean complete;
        private ContentBean refresh_room_info;
        private ContentBean vote_result;
        private SgsSentence sgs_sentence;
        private GiftBean gift;

        public String getContent() {
            return content;
        }

        public List<TargetUserBean> getTarget_user() {
            return target_user;
        }

        public DeleteBean getDelete() {
            return delete;
        }

        public PunishmentBean getPulishment() {
            return pulishment;
        }

        public SgsSubject getSgs_subject() {
            return sgs_subject;
        }

        public SmSentence getSm_sentence() {
            return sm_sentence;
        }

        public SmVoteBean getSm_vote() {
            return sm_vote;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public ContentBean getComplete() {
            return complete;
        }

        public ContentBean getRefresh_room_info() {
            return refresh_room_info;
        }

        public ContentBean getVote_result() {
            return vote_result;
        }

        public SgsSentence getSgs_sentence() {
            return sgs_sentence;
        }

        public GiftBean getGift() {
            return gift;
        }

        /**
         * One entry of target_user, holding only a user id.
         */
        public static class TargetUserBean {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }
        }

        public static class DeleteBean {
            /**
             * Kept as an int, so callers compare numbers rather than test a boolean.
             */
            private int is_vote;
            private String init_name;
            private String del_name;

            public int getIs_vote() {
                return is_vote;
            }

            public String getInit_name() {
                return init_name;
            }

            public String getDel_name() {
                return del_name;
            }
        }

        /**
         * 惩罚对象；chose 只在本地记录是否已选择
         */
        public static class PunishmentBean {
            private String id;
            private String name;
            private boolean chose;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChose() {
                return chose;
            }

            /**
             * The only mutator here; each newly decoded object starts with chose false.
             */
            public void setChose(boolean chose) {
                this.chose = chose;
            }
        }

        public static class SgsSubject {
            private String user_id;
            private String user_name;
            private String content;
            private String time;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }

        public static class SmSentence {
            /**
             * An int result flag rather than a boolean; 0 when absent.
             */
            private int success;
            private String user_name;
            private String content;

            public int getSuccess() {
                return success;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getContent() {
                return content;
            }
        }

        public static class SmVoteBean {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }

        public static class SubjectBean {
            private String content;
            private String topic;

            public String getContent() {
                return content;
            }

            public String getTopic() {
                return topic;
            }
        }

        public static class ContentBean {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class SgsSentence {
            private int success;
            private String content;
            private String answer_name;
            private String user_name;
            private String punish_subject;

            public int getSuccess() {
                return success;
            }

            public String getContent() {
                return content;
            }

            public String getAnswer_name() {
                return answer_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPunish_subject() {
                return punish_subject;
            }
        }

        public static class GiftBean {
            private String type;
            private String gift_id;
            private String gift_name;
            /**
             * An int count that defaults to 0 when absent; setGift_num can overwrite it after
             * decoding.
             */
            private int gift_num;
            /**
             * Sender and receiver each come as an id and name pair: the _send fields for one, the
             * _revd fields for the other.
             */
            private String user_id_send;
            private String user_name_send;
            private String user_id_revd;
            private String user_name_revd;

            public String getType() {
                return type;
            }

            public String getGift_id() {
                return gift_id;
            }

            public String getGift_name() {
                return gift_name;
            }

            public int getGift_num() {
                return gift_num;
            }

            public String getUser_id_send() {
                return user_id_send;
            }

            public String getUser_name_send() {
                return user_name_send;
            }

            public String getUser_id_revd() {
                return user_id_revd;
            }

            public String getUser_name_revd() {
                return user_name_revd;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }
        }
    }
}
