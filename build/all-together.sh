#!/bin/bash
# Compiles with the files that only build all together un-listed (every activity, HiltBaseActivity, App,
# EventTracker, launcher/, ActivityStack, PushActionRouter), then restores build/not-yet-built.txt.
# Prints the errors per file; with a regex, the errors of the files it matches. Usage: build/all-together.sh [REGEX]
cd "$(dirname "$0")/.." || exit 2
mkdir -p target && cp build/not-yet-built.txt target/not-yet-built.saved || exit 2
sed -i -E '/(ui\/[^ ]*Activity[^/]*\.(kt|java)$|pay\/[^ ]*Activity\.kt$|App\.kt$|HiltBaseActivity|EventTracker\.kt$|ContextAvailableListener|^launcher\/|ActivityStack|PushActionRouter|NextDayGoldTipDialog|DeepLinkHandler|ComicFirebaseMessageService|app\/seemore\/(HeaderObserver|RefreshListener)|ContextProvider|^bi\/|^m6\/|^u\/|b3_2|s2_2|bridge\/LiveDataCallback|widget\/ActivityClickListener|feedback\/Feedback(ObserveTask|ActivityObserver)|SettingActionHandler|LoginDialog|LoginClickListener|AgreementLinkHandler|CheckInSuccessDialog|taskcenter\/(TaskItemBinder\.|TaskItemClickHandler)|FacebookLoginSuccessHandler|^components\/|^utils\/AppUtils)/d' build/not-yet-built.txt
mvn -q -o compile > target/all-together.log 2>&1
cp target/not-yet-built.saved build/not-yet-built.txt
grep -E "ERROR.*(\.kt|\.java)" target/all-together.log | sed -E 's|.*/target/staged/java/||' | sort -u > target/all-together.txt
echo "errors: $(wc -l < target/all-together.txt)"; cut -d: -f1 target/all-together.txt | sort | uniq -c | sort -rn | head -40
[ -n "$1" ] && grep -E "$1" target/all-together.txt | head -200
