#!/usr/bin/env python3
"""Builds src/main/assets/country_province_city.db, the region list the province and city
pickers read (app.country.data.CountryDbLoader copies it out of the assets).

Table city(name, codenum, parentid, firstletter): the provinces of China have parentid "19" (the
root the province picker opens with); each province's cities have the province's codenum as
their parentid. codenum is the province's six-digit division code, and its cities are numbered
under it in the order listed. Rows are written grouped by first letter (the pickers' letter
sections expect that order).

usage: python3 src/main/db/build_country_db.py
"""
import os
import sqlite3

ROOT = "19"

# Province|letter|code: city/letter, ...
DATA = """
北京|B|110000: 东城区/D 西城区/X 朝阳区/C 丰台区/F 石景山区/S 海淀区/H 门头沟区/M 房山区/F 通州区/T 顺义区/S 昌平区/C 大兴区/D 怀柔区/H 平谷区/P 密云区/M 延庆区/Y
天津|T|120000: 和平区/H 河东区/H 河西区/H 南开区/N 河北区/H 红桥区/H 东丽区/D 西青区/X 津南区/J 北辰区/B 武清区/W 宝坻区/B 滨海新区/B 宁河区/N 静海区/J 蓟州区/J
河北|H|130000: 石家庄/S 唐山/T 秦皇岛/Q 邯郸/H 邢台/X 保定/B 张家口/Z 承德/C 沧州/C 廊坊/L 衡水/H
山西|S|140000: 太原/T 大同/D 阳泉/Y 长治/C 晋城/J 朔州/S 晋中/J 运城/Y 忻州/X 临汾/L 吕梁/L
内蒙古|N|150000: 呼和浩特/H 包头/B 乌海/W 赤峰/C 通辽/T 鄂尔多斯/E 呼伦贝尔/H 巴彦淖尔/B 乌兰察布/W 兴安盟/X 锡林郭勒盟/X 阿拉善盟/A
辽宁|L|210000: 沈阳/S 大连/D 鞍山/A 抚顺/F 本溪/B 丹东/D 锦州/J 营口/Y 阜新/F 辽阳/L 盘锦/P 铁岭/T 朝阳/C 葫芦岛/H
吉林|J|220000: 长春/C 吉林/J 四平/S 辽源/L 通化/T 白山/B 松原/S 白城/B 延边朝鲜族自治州/Y
黑龙江|H|230000: 哈尔滨/H 齐齐哈尔/Q 鸡西/J 鹤岗/H 双鸭山/S 大庆/D 伊春/Y 佳木斯/J 七台河/Q 牡丹江/M 黑河/H 绥化/S 大兴安岭地区/D
上海|S|310000: 黄浦区/H 徐汇区/X 长宁区/C 静安区/J 普陀区/P 虹口区/H 杨浦区/Y 闵行区/M 宝山区/B 嘉定区/J 浦东新区/P 金山区/J 松江区/S 青浦区/Q 奉贤区/F 崇明区/C
江苏|J|320000: 南京/N 无锡/W 徐州/X 常州/C 苏州/S 南通/N 连云港/L 淮安/H 盐城/Y 扬州/Y 镇江/Z 泰州/T 宿迁/S
浙江|Z|330000: 杭州/H 宁波/N 温州/W 嘉兴/J 湖州/H 绍兴/S 金华/J 衢州/Q 舟山/Z 台州/T 丽水/L
安徽|A|340000: 合肥/H 芜湖/W 蚌埠/B 淮南/H 马鞍山/M 淮北/H 铜陵/T 安庆/A 黄山/H 滁州/C 阜阳/F 宿州/S 六安/L 亳州/B 池州/C 宣城/X
福建|F|350000: 福州/F 厦门/X 莆田/P 三明/S 泉州/Q 漳州/Z 南平/N 龙岩/L 宁德/N
江西|J|360000: 南昌/N 景德镇/J 萍乡/P 九江/J 新余/X 鹰潭/Y 赣州/G 吉安/J 宜春/Y 抚州/F 上饶/S
山东|S|370000: 济南/J 青岛/Q 淄博/Z 枣庄/Z 东营/D 烟台/Y 潍坊/W 济宁/J 泰安/T 威海/W 日照/R 临沂/L 德州/D 聊城/L 滨州/B 菏泽/H
河南|H|410000: 郑州/Z 开封/K 洛阳/L 平顶山/P 安阳/A 鹤壁/H 新乡/X 焦作/J 濮阳/P 许昌/X 漯河/L 三门峡/S 南阳/N 商丘/S 信阳/X 周口/Z 驻马店/Z 济源/J
湖北|H|420000: 武汉/W 黄石/H 十堰/S 宜昌/Y 襄阳/X 鄂州/E 荆门/J 孝感/X 荆州/J 黄冈/H 咸宁/X 随州/S 恩施土家族苗族自治州/E 仙桃/X 潜江/Q 天门/T 神农架林区/S
湖南|H|430000: 长沙/C 株洲/Z 湘潭/X 衡阳/H 邵阳/S 岳阳/Y 常德/C 张家界/Z 益阳/Y 郴州/C 永州/Y 怀化/H 娄底/L 湘西土家族苗族自治州/X
广东|G|440000: 广州/G 韶关/S 深圳/S 珠海/Z 汕头/S 佛山/F 江门/J 湛江/Z 茂名/M 肇庆/Z 惠州/H 梅州/M 汕尾/S 河源/H 阳江/Y 清远/Q 东莞/D 中山/Z 潮州/C 揭阳/J 云浮/Y
广西|G|450000: 南宁/N 柳州/L 桂林/G 梧州/W 北海/B 防城港/F 钦州/Q 贵港/G 玉林/Y 百色/B 贺州/H 河池/H 来宾/L 崇左/C
海南|H|460000: 海口/H 三亚/S 三沙/S 儋州/D 五指山/W 琼海/Q 文昌/W 万宁/W 东方/D
重庆|C|500000: 万州区/W 涪陵区/F 渝中区/Y 大渡口区/D 江北区/J 沙坪坝区/S 九龙坡区/J 南岸区/N 北碚区/B 綦江区/Q 大足区/D 渝北区/Y 巴南区/B 黔江区/Q 长寿区/C 江津区/J 合川区/H 永川区/Y 南川区/N 璧山区/B 铜梁区/T 潼南区/T 荣昌区/R 开州区/K 梁平区/L 武隆区/W
四川|S|510000: 成都/C 自贡/Z 攀枝花/P 泸州/L 德阳/D 绵阳/M 广元/G 遂宁/S 内江/N 乐山/L 南充/N 眉山/M 宜宾/Y 广安/G 达州/D 雅安/Y 巴中/B 资阳/Z 阿坝藏族羌族自治州/A 甘孜藏族自治州/G 凉山彝族自治州/L
贵州|G|520000: 贵阳/G 六盘水/L 遵义/Z 安顺/A 毕节/B 铜仁/T 黔西南布依族苗族自治州/Q 黔东南苗族侗族自治州/Q 黔南布依族苗族自治州/Q
云南|Y|530000: 昆明/K 曲靖/Q 玉溪/Y 保山/B 昭通/Z 丽江/L 普洱/P 临沧/L 楚雄彝族自治州/C 红河哈尼族彝族自治州/H 文山壮族苗族自治州/W 西双版纳傣族自治州/X 大理白族自治州/D 德宏傣族景颇族自治州/D 怒江傈僳族自治州/N 迪庆藏族自治州/D
西藏|X|540000: 拉萨/L 日喀则/R 昌都/C 林芝/L 山南/S 那曲/N 阿里地区/A
陕西|S|610000: 西安/X 铜川/T 宝鸡/B 咸阳/X 渭南/W 延安/Y 汉中/H 榆林/Y 安康/A 商洛/S
甘肃|G|620000: 兰州/L 嘉峪关/J 金昌/J 白银/B 天水/T 武威/W 张掖/Z 平凉/P 酒泉/J 庆阳/Q 定西/D 陇南/L 临夏回族自治州/L 甘南藏族自治州/G
青海|Q|630000: 西宁/X 海东/H 海北藏族自治州/H 黄南藏族自治州/H 海南藏族自治州/H 果洛藏族自治州/G 玉树藏族自治州/Y 海西蒙古族藏族自治州/H
宁夏|N|640000: 银川/Y 石嘴山/S 吴忠/W 固原/G 中卫/Z
新疆|X|650000: 乌鲁木齐/W 克拉玛依/K 吐鲁番/T 哈密/H 昌吉回族自治州/C 博尔塔拉蒙古自治州/B 巴音郭楞蒙古自治州/B 阿克苏地区/A 克孜勒苏柯尔克孜自治州/K 喀什地区/K 和田地区/H 伊犁哈萨克自治州/Y 塔城地区/T 阿勒泰地区/A
台湾|T|710000: 台北/T 新北/X 桃园/T 台中/T 台南/T 高雄/G 基隆/J 新竹/X 嘉义/J
香港|X|810000: 香港岛/X 九龙/J 新界/X
澳门|A|820000: 澳门半岛/A 氹仔/D 路环/L
"""


def rows():
    provinces, cities = [], []
    for line in DATA.strip().splitlines():
        head, tail = line.split(":", 1)
        name, letter, code = head.split("|")
        provinces.append((name, code, ROOT, letter))
        listed = [item.split("/") for item in tail.split()]
        numbered = [(c, str(int(code) + 100 * (i + 1)), code, l) for i, (c, l) in enumerate(listed)]
        cities += sorted(numbered, key=lambda r: r[3])
    # sorted() is stable: within a letter the listed order stays
    return sorted(provinces, key=lambda r: r[3]) + cities


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    out = os.path.join(here, "..", "assets", "country_province_city.db")
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.execute("CREATE TABLE city (id INTEGER PRIMARY KEY, name TEXT NOT NULL, codenum TEXT NOT NULL,"
               " parentid TEXT NOT NULL, firstletter TEXT NOT NULL)")
    db.executemany("INSERT INTO city (name, codenum, parentid, firstletter) VALUES (?, ?, ?, ?)", rows())
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
