/*
 * Holds one lottery prize name with its winners, as filled by the chat adapter from a JSON array,
 * and can render the winners as text.
 */
package com.velrivo.live.modules.live.live.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖奖项及中奖人员
 */
public class PrizeItemEntity {
    private String prizeName;
    private List<PrizePerson> prizePersons = new ArrayList<>();

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public List<PrizePerson> getPrizePersons() {
        return prizePersons;
    }

    public void setPrizePersons(List<PrizePerson> prizePersons) {
        this.prizePersons = prizePersons;
    }

    /**
     * Each winner becomes name, three spaces and phone, joined by newlines with none after the
     * last: two winners give "A   1\nB   2", an empty list gives an empty string, and null fields
     * print as "null".
     */
    public String getMsgPersonStr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < prizePersons.size(); i++) {
            PrizePerson info = prizePersons.get(i);
            sb.append(info.userName).append("   ").append(info.mobilePhone);
            if (i != prizePersons.size() - 1)
                sb.append("\n");
        }
        return sb.toString();
    }

    public static class PrizePerson {
        public String userName;
        public String mobilePhone;
        public String lotteryName;
    }
}
