/*
 * Mutable holder that pairs one subject id with a list of option ids. PerfectInfoModel puts a
 * caller's list of these, as given, under the "infos" request key.
 */
package com.ixvilix.meu.module_matching.perfect_info;

import java.util.List;

public class MatchingInfo {

    private List<String> option_id;
    private String subject_id;

    public List<String> getOption_id() {
        return option_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setOption_id(List<String> option_id) {
        this.option_id = option_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

}
